/*
 * Handles the reply to the profile check that RequestFreeWifiFragment.checkSff sends, acting on
 * the fragment it was built with. A reply whose status code is "0" stores the typed customer and
 * ID card numbers as the login profile and swaps in RequestFreeWifiInfoFragment. Other codes and
 * transport failures show an alert. Every path dismisses the fragment's loadingDialog, so checkSff
 * must create that dialog before the request goes out.
 */
package th.co.zaltefen.aisfibre.fragments;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileResponse;
import th.co.zaltefen.aisfibre.model.OperationStatus;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;
import th.co.zaltefen.aisfibre.utils.Utils;

class CheckSffCallback implements Callback {
    final RequestFreeWifiFragment fragment;

    CheckSffCallback(RequestFreeWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object o, Response response) {
        // Retrofit passes the body as Object, so the cast relies on the call being declared to
        // return CheckSFFProfileResponse.
        handleCheckResponse((CheckSFFProfileResponse) o, response);
    }

    public void handleCheckResponse(CheckSFFProfileResponse checkSFFProfileResponse, Response response) {
        String statusCode;
        OperationStatus operationStatus = checkSFFProfileResponse.getOperationStatus();
        // A reply without an operation status gets the generic login error, just like an unknown
        // code.
        if (null == operationStatus) {
            fragment.loadingDialog.dismiss();
            UiHelper.alertMsg(fragment.getString(R.string.ais_warning_title), fragment.getString(R.string.login_default_error), fragment.getActivity());

        } else {
            // A null code becomes the empty string because a switch on a null String throws
            // NullPointerException; the empty string then falls to the default error branch.
            if (operationStatus.getResponseCode() == null) {
                statusCode = "";
            } else {
                statusCode = operationStatus.getResponseCode();
            }
            switch (statusCode) {
                case "01":
                    UiHelper.alertMsg(fragment.getString(R.string.ais_warning_title), fragment.getString(R.string.auth_cid_mismatch), fragment.getActivity());
                    break;
                case "501":
                    Utils.notifyUserToUpdateApp(fragment.getActivity());
                    break;
                case "0":
                    // The raw field text is stored untrimmed, which matches what checkSff sent in
                    // the request.
                    String customerId = fragment.customerIdInput.getText().toString();
                    String idCard = fragment.idCardInput.getText().toString();

                    UserProfile userProfile = new UserProfile(customerId, idCard);
                    AppData.getInstance().setLoginProfile(userProfile);

                    RequestFreeWifiInfoFragment freeWifiInfoFragment = new RequestFreeWifiInfoFragment();
                    fragment.replaceFragmentWithAnimation(R.id.container, freeWifiInfoFragment);
                    break;
                default:
                    UiHelper.alertMsg(fragment.getString(R.string.ais_warning_title), fragment.getString(R.string.login_default_error), fragment.getActivity());
                    break;
            }

            // The dialog is dismissed after the switch, so it closes for every code, including the
            // "0" path that replaces the fragment.
            fragment.loadingDialog.dismiss();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // The dialog is closed before the alert opens, so the loading spinner does not stay over
        // the message.
        fragment.loadingDialog.dismiss();
        UiHelper.alertMsg(fragment.getString(R.string.ais_warning_title),
                fragment.getString(R.string.backend_failure_general_message), fragment.getActivity());
    }

}
