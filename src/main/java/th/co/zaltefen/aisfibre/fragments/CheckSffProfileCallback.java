/*
 * Handles the result of a profile check made through Retrofit's Callback interface. On success it
 * casts the body and branches on its response code; on failure it shows a generic error. Code "0"
 * stores the signed-in user, built from the request that was sent, then moves to the
 * problem-detail screen. Other codes show a message or an update prompt. Both paths dismiss the
 * progress dialog passed in, and every UI call goes through the fragment reached via the
 * SffCheckClickListener.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.ProgressDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileRequest;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileResponse;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;
import th.co.zaltefen.aisfibre.utils.Utils;

class CheckSffProfileCallback implements Callback {
    final SffCheckClickListener fragment;
    /**
     * Kept so that the mobile and ID card numbers the user submitted can be stored once the server
     * answers "0".
     */
    final CheckSFFProfileRequest request;
    final ProgressDialog progressDialog;

    CheckSffProfileCallback(SffCheckClickListener fragment, CheckSFFProfileRequest request, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.request = request;
        this.progressDialog = progressDialog;
    }

    @Override
    public void success(Object o, Response response) {
        handleProfileResponse((CheckSFFProfileResponse) o, response);
    }

    public void handleProfileResponse(CheckSFFProfileResponse response, Response response2) {
        String responseCode = response.getResponseCode();
        // A null code becomes empty because switching on a null String throws
        // NullPointerException; the empty string then lands in the default branch.
        responseCode = responseCode == null ? "" : responseCode;
        switch (responseCode) {
            case "0": {
                UserProfile userProfile = new UserProfile(request.getInMobileNo(), request.getInIdCardNo());
                AppData.getInstance().setLoginProfile(userProfile);
                ReportUsageProblemDetailFragment nextFragment = new ReportUsageProblemDetailFragment();
                this.fragment.fragment.replaceFragmentWithAnimation(R.id.content_frame, nextFragment);
                break;
            }
            case "501": {
                Utils.notifyUserToUpdateApp(fragment.fragment.getActivity());
                break;
            }
            // Cases match exact strings, so "01" never falls into the "0" case.
            case "01": {
                UiHelper.alertMsg(fragment.fragment.getString(R.string.app_name), fragment.fragment.getString(R.string.coustomer_mobile_number_or_ID_is_not_exist_in_sff), fragment.fragment.getActivity());
                break;
            }
            default: {
                UiHelper.alertMsg(fragment.fragment.getString(R.string.app_name), fragment.fragment.getString(R.string.msg_checksff_failed), fragment.fragment.getActivity());
                break;
            }
        }
        // Runs after every branch, including the one that replaces the fragment.
        progressDialog.dismiss();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        this.progressDialog.dismiss();
        UiHelper.alertMsg(this.fragment.fragment.getString(R.string.app_name), this.fragment.fragment.getString(R.string.err_retrofit_unknow_error), this.fragment.fragment.getActivity());
    }
}
