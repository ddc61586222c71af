/*
 * Handles the response of the free wifi account registration. A "0" code fills the screen's two
 * text views with the returned wifi account and password, and "501" prompts an app update. Any
 * other code, or a network failure, shows a system error alert.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.ProgressDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.model.RegisterWifiAccountResponse;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.Utils;

/**
 * Retrofit callback for the free wifi account request; it closes the passed dialog on every
 * outcome while its fragment is added; once the screen has gone, it does nothing.
 */
class RequestFreeWifiCallback implements Callback {
    final RequestFreeWifiInfoFragment fragment;
    final ProgressDialog dialog;

    RequestFreeWifiCallback(RequestFreeWifiInfoFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void success(Object o, Response response) {
        handleResponse((RegisterWifiAccountResponse) o, response);
    }

    public void handleResponse(RegisterWifiAccountResponse o, Response response) {
        // Returning early when the fragment is detached skips the getString and getActivity calls
        // below, and leaves the dialog as it is.
        if (!fragment.isAdded()) return;
        String responseCode = o.getResponseCode();
        // Null codes become "" so the string switch falls to default instead of throwing.
        if (responseCode == null) {
            responseCode = "";
        }
        switch (responseCode) {
            case "501":
                Utils.notifyUserToUpdateApp(fragment.getActivity());
                break;
            case "0":
                // The account and password are written into the views named for mobile number and
                // ID card number.
                fragment.mobileNoText.setText(o.getWifiAccount());
                fragment.idCardNoText.setText(o.getWifiPassword());
                break;
            default:
                UiHelper.alertMsg(fragment.getString(2131230864), fragment.getString(R.string.text_system_error), fragment.getActivity());
                break;
        }
        // The success screen view is sent for every handled response code, including 501 and error
        // codes, before the dialog is closed.
        GATrackerHelper.sendScreenView(R.string.ga_screen_request_free_wifi_success);
        dialog.dismiss();
    }

    @Override
    public void failure(RetrofitError error) {
        if (!fragment.isAdded()) return;
        dialog.dismiss();
        UiHelper.alertMsg(fragment.getString(2131230864), fragment.getString(R.string.text_system_error), fragment.getActivity());
    }

}
