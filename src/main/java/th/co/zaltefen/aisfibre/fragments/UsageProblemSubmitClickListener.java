/*
 * Submit handler for the usage-problem report. With no internet connection it only shows an alert.
 * Otherwise, after the fragment validates its input, it hides the keyboard and saves the contact
 * name and phone to preferences. It then asks the user to pick a Google account when no OAuth
 * token is held, or else calls retryGmailAuth on the fragment.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.text.TextUtils;
import android.view.View;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.Utils;

class UsageProblemSubmitClickListener implements View.OnClickListener {
    final ReportUsageProblemDetailFragment fragment;

    UsageProblemSubmitClickListener(ReportUsageProblemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!Utils.isInternetConnected(fragment.getActivity())) {
            UiHelper.alertMsg(fragment.getString(2131230864), fragment.getString(R.string.text_no_internet), fragment.getActivity());
        } else if (fragment.validateInput()) {
            UiHelper.hideKeyboard(fragment.getActivity(), fragment.rootView.getWindowToken());
            // Contact details are saved before authentication, so they are stored even when
            // sending does not happen afterwards.
            PreferencesHelper.getInstance().setFeedbackContactName(fragment.contactNameInput.getText().toString());
            PreferencesHelper.getInstance().setFeedbackContactTel(fragment.contactTelInput.getText().toString());
            // An empty or null token leads to a choice dialog whose positive button starts account
            // selection through ConfirmDialogClickListener.
            if (TextUtils.isEmpty(fragment.gmailOauthToken)) {
                UiHelper.alertMsgWithChoice(fragment.getString(R.string.gmail_noticiation_title),
                        fragment.getString(R.string.gmail_noticiation_message), fragment.getActivity(), new ConfirmDialogClickListener(this));
            } else {
                fragment.retryGmailAuth();
            }
        }
    }
}
