/*
 * Handles the result of a Google account token request for the usage-problem report. It stores the
 * chosen account name and OAuth token on the detail fragment and in preferences, then collects the
 * form fields and starts a SendMailTask that mails them in the background. The five strings are
 * passed in the fixed order the task reads them: type, detail, description, contact name, contact
 * tel. If any step throws, it logs the message, closes the loading dialog if it is showing, and
 * shows a system error alert.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.ManagedLog;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;
import th.co.zaltefen.aisfibre.utils.UiHelper;

class GmailAuthCallback implements AccountManagerCallback<Bundle> {
    final ReportUsageProblemDetailFragment fragment;

    GmailAuthCallback(ReportUsageProblemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        try {
            // getResult blocks until the account request completes and throws if the request was
            // cancelled or failed, which sends control to the catch block.
            Bundle bundle = future.getResult();

            fragment.gmailAccountName = bundle.getString(AccountManager.KEY_ACCOUNT_NAME);
            fragment.gmailOauthToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);

            // save for future usage
            PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
            preferencesHelper.setSelectedGmailAccount(fragment.gmailAccountName);
            preferencesHelper.setGmailOauthToken(fragment.gmailOauthToken);

            // send email
            AsyncTask<String, Void, Void> mSendEmailTask = new SendMailTask(this);
            String problemType = fragment.problemTypeAdapter.getItem(fragment
                    .problemTypeSpinner.getSelectedItemPosition());
            String problemDetail = "";
            // Position 0 of the detail spinner counts as no detail, so the string stays empty and
            // SendMailTask then leaves out the bracketed detail.
            if (fragment.problemDetailSpinner.getSelectedItemPosition() > 0) {
                problemDetail = fragment.problemDetailSpinner.getSelectedItem().toString();
            }
            String problemDescription = fragment.problemDescriptionInput.getText().toString().trim();
            if (TextUtils.isEmpty(problemDescription))
                problemDescription = "-";
            else
                problemDescription = problemDescription.replace("\n", "\n" +
                        "                        ");
            String contactName = fragment.contactNameInput.getText().toString().trim();
            String contactTel = fragment.contactTelInput.getText().toString().trim();
            mSendEmailTask.execute(problemType, problemDetail, problemDescription,
                    contactName, contactTel);
        } catch (Exception e) {
            if (e.getMessage() != null)
                ManagedLog.d(AccountManagerCallback.class.getSimpleName(), e.getMessage());
            if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
                fragment.loadingDialog.dismiss();
            UiHelper.alertMsg(fragment.getString(2131230864),
                    fragment.getString(R.string.text_system_error),
                    fragment.getActivity());
        }
    }
}
