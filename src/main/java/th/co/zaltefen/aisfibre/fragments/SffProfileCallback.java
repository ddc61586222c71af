/*
 * Retrofit callback for the SFF profile check started from the payment sign-in screen. A "0" code
 * stores a UserProfile built from the request's mobile and ID card numbers in AppData and moves to
 * the payment customer-info screen. "01" shows an invalid mobile number alert, "501" prompts an
 * app update, and any other code shows a system error. The fragment's loading dialog is closed
 * after every success response, and on failure, where a no-internet alert is shown.
 */
package th.co.zaltefen.aisfibre.fragments;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileRequest;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileResponse;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.ManagedLog;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;
import th.co.zaltefen.aisfibre.utils.Utils;

class SffProfileCallback implements Callback {
    final PaymentSigninFragment fragment;
    /**
     * The request is kept because the profile is built from the numbers that were sent, not from
     * the response body.
     */
    final CheckSFFProfileRequest request;

    SffProfileCallback(PaymentSigninFragment fragment, CheckSFFProfileRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void success(Object o, Response response) {
        handleResponse((CheckSFFProfileResponse) o, response);
    }

    public void handleResponse(CheckSFFProfileResponse o, Response response) {
        String responseCode = o.getResponseCode();
        // The raw code is logged before the null check, so a missing code is logged as null.
        ManagedLog.d(fragment.logTag, "Response code : " + responseCode);
        if (responseCode == null) {
            responseCode = "";
        }
        switch (responseCode) {
            case "501":
                Utils.notifyUserToUpdateApp(fragment.getActivity());
                break;
            case "0":
                ManagedLog.d(fragment.logTag, "SFF Profile Success");
                UserProfile profile =
                        new UserProfile(request.getInMobileNo(), request.getInIdCardNo());
                AppData.getInstance().setLoginProfile(profile);
                PaymentCustomerInfoFragment customerInfo = new PaymentCustomerInfoFragment();
                fragment.replaceFragmentWithAnimation(R.id.main_container, customerInfo);
                break;
            case "01":
                ManagedLog.d(fragment.logTag, "SFF Profile Fail");
                UiHelper.alertMsg(fragment.getString(2131230864),
                        fragment.getString(R.string.error_mobile_no_invalid), fragment.getActivity());
                break;
            default:
                UiHelper.alertMsg(fragment.getString(2131230864), fragment.getString(R.string.text_system_error),
                        fragment.getActivity());
                break;
        }
        // Dismissal comes after the switch, so on success it also follows the screen replacement.
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.loadingDialog.dismiss();
        ManagedLog.d(fragment.logTag, "Sign in failure");
        UiHelper.alertMsg(fragment.getString(2131230864), fragment.getString(R.string.text_no_internet),
                fragment.getActivity());
    }
}
