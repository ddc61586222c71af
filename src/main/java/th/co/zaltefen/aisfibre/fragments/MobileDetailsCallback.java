/*
 * Retrofit callback for the mobile bill lookup on the payment customer-info screen. success casts
 * the body to ListPmMobileDetailsResponse and branches on its response code. "501" asks the user
 * to update the app. "0" with a bill whose tux code is "0" shows the bill and stores it as the
 * fragment's billResponse. Every other outcome closes the loading dialog and shows an alert, and a
 * network failure closes the dialog and shows the no-internet message.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.text.TextUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.Utils;

class MobileDetailsCallback implements Callback {
    final PaymentCustomerInfoFragment fragment;

    MobileDetailsCallback(PaymentCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(Object o, Response response) {
        handleResponse((ListPmMobileDetailsResponse) o, response);
    }

    public void handleResponse(ListPmMobileDetailsResponse o, Response response) {
        String responseCode = o.getResponseCode();
        // A null code is mapped to "" because a string switch on null would throw; the empty
        // string falls to default.
        if (responseCode == null) {
            responseCode = "";
        }
        switch (responseCode) {
            case "501":
                // On this branch the loading dialog is not dismissed by this callback.
                Utils.notifyUserToUpdateApp(fragment.getActivity());
                break;
            case "0":
                if (o.getBill() == null) {
                    fragment.loadingDialog.dismiss();
                    // The server's own user message is preferred, and the generic system error is
                    // used when that message is null or empty.
                    if (!TextUtils.isEmpty(o.getPmUserErrMsg())) {
                        UiHelper.alertMsg(fragment.getString(2131230864), o.getPmUserErrMsg(), fragment.getActivity(), true);
                    } else {
                        UiHelper.alertMsg(fragment.getString(2131230864), fragment.getString(R.string.text_system_error), fragment.getActivity(), true);
                    }
                } else {
                    if (o.getBill().getPmTuxCode().equals("0")) {
                        // On success this callback does not dismiss the dialog, and showBill runs
                        // before billResponse is assigned.
                        fragment.showBill(o);
                        fragment.billResponse = o;
                    } else {
                        fragment.loadingDialog.dismiss();
                        UiHelper.alertMsg(fragment.getString(2131230864), fragment.getString(R.string.text_system_error), fragment.getActivity(), true);
                    }
                }
                break;
            default:
                fragment.loadingDialog.dismiss();
                UiHelper.alertMsg(fragment.getString(2131230864), fragment.getString(R.string.text_system_error),
                        fragment.getActivity(), true);
                break;
        }
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.loadingDialog.dismiss();
        UiHelper.alertMsg(fragment.getString(2131230864), fragment.getString(R.string.text_no_internet), fragment.getActivity(), true);
    }
}
