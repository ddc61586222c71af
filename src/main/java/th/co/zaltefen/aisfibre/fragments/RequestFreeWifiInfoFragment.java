/*
 * Shows the free Wi-Fi result screen and, each time its view is created, sends a Wi-Fi account
 * registration for the login profile that CheckSffCallback stored in AppData. Without a profile it
 * only shows an error alert. The next button leads to MainActivity through GoToMainClickListener.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.RegisterWifiAccountRequest;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;
import th.co.zaltefen.aisfibre.views.AisTextView;
import th.co.zaltefen.aisfibre.webservice.FibrenetService;

public class RequestFreeWifiInfoFragment extends BaseFragment {
    private View rootView;


    AisTextView mobileNoText;
    AisTextView idCardNoText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.request_free_wifi_info_layout, container, false);
        Button mainClick = (Button) rootView.findViewById(R.id.next);

        mobileNoText = (AisTextView) rootView.findViewById(R.id.mobile_number);
        idCardNoText = (AisTextView) rootView.findViewById(R.id.id_card_number);

        mainClick.setOnClickListener(new GoToMainClickListener(this));

        UserProfile user = AppData.getInstance().getLoginProfile();
        // Registration needs the stored profile; when there is none, no request is sent.
        if (null == user) {
            UiHelper.alertMsg(getString(R.string.ais_warning_title),
                    getString(R.string.login_default_error), getActivity(), true);
        } else {
            registerAccount();
        }

        return rootView;
    }



    private void registerAccount() {
        // The dialog is not kept in a field; only RequestFreeWifiCallback receives a reference to
        // it.
        ProgressDialog loadingDialog = UiHelper.showLoading(getActivity());

        // The profile is read again here; registerAccount is called only after onCreateView found
        // it non-null.
        UserProfile user = AppData.getInstance().getLoginProfile();
        RegisterWifiAccountRequest body = new RegisterWifiAccountRequest(user.getAisFibreOrMobileNo(), user.getIdCardNo());

        FibrenetService.getFibreNetClient().registerWifiAccount(body, new RequestFreeWifiCallback(this, loadingDialog));
    }
}
