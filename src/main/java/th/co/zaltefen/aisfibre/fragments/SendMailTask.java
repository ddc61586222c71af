/*
 * Background task that builds the usage-problem report and sends it by Gmail, using the OAuth
 * credentials stored on the detail fragment. Afterwards, on the main thread, it closes the loading
 * dialog, logs a success screen view and shows the done screen. It reads the fragment through the
 * GmailAuthCallback that created it and expects five string params in the order that callback
 * passes them.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.os.AsyncTask;
import android.text.TextUtils;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.utils.GmailOauthSender;

class SendMailTask extends AsyncTask<String, Void, Void> {
    final GmailAuthCallback callback;

    SendMailTask(GmailAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(String... params) {
        // params: problem type, problem detail, problem description, contact name, contact tel
        String problemType = params[0];
        // A non-empty detail is wrapped in brackets and appended to the type, so type "Slow" with
        // detail "Evening" gives "Slow(Evening)". An empty detail adds nothing.
        String problemDetail = TextUtils.isEmpty(params[1]) ? "" : "(" + params[1] + ")";
        String problemTypeText = problemType + problemDetail;
        String problemDescription = params[2];
        String contactName = params[3];
        String contactTel = params[4];

        // Create mail content
        StringBuilder builder = new StringBuilder();
        builder.append("ชื่อผู้ส่ง: ").append(contactName);
        builder.append("\nเบอร์ติดต่อ: ").append(contactTel);
        builder.append("\nหมายเลขผู้ใช้อินเตอร์เน็ต: ").append(callback.fragment.customerMobileNo);
        builder.append("\nประเภทปัญหา: ").append(problemTypeText);

        // Speed figures are added only when problem type position 1 and detail position 2 are
        // selected and a speed test result exists. Speeds use two decimals, so 12.345 becomes
        // "12.35".
        if (callback.fragment.problemTypePosition == 1 && callback.fragment.problemDetailPosition == 2
                && callback.fragment.speedTestResult != null) {
            builder.append("\nความเร็วดาวน์โหลด/อัพโหลด: ")
                    .append(String.format("%.2f", callback.fragment.speedTestResult.getDownloadSpeedResult()))
                    .append("/")
                    .append(String.format("%.2f", callback.fragment.speedTestResult.getUploadSpeedResult()))
                    .append(" Mbps")
                    .append("(Ping: ").append(callback.fragment.speedTestResult.getPingResult()).append(" ms)");
        }
        builder.append("\nข้อมูลเพิ่มเติม: ").append(problemDescription);

        GmailOauthSender gmailOauthSender = new GmailOauthSender();
        // The subject carries only the problem type, without the bracketed detail.
        gmailOauthSender.sendMail("[AIS Fibre] แจ้งปัญหา: " + problemType, builder.toString(),
                callback.fragment.gmailAccountName, callback.fragment.gmailOauthToken,
                "support@provider.example");
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A failure to dismiss the dialog is caught so the success screen view and navigation
        // below still run.
        try {
            callback.fragment.loadingDialog.dismiss();
        } catch (Exception e) {
        }
        GATrackerHelper.sendScreenView(R.string.ga_screen_report_usagr_problem_success);
        ReportUsageProblemDoneFragment doneFragment = new ReportUsageProblemDoneFragment();
        callback.fragment.replaceFragmentWithAnimation(R.id.container, doneFragment);
    }
}
