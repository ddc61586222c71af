/*
 * Ends a failed upload on the UI thread. finishTest(false) first restores the buttons and labels,
 * then a warning dialog reports the connection error.
 */
package th.co.zaltefen.aisfibre.fragments;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;

class UploadFailedRunnable implements Runnable {
    final ReportUsageProblemTestSpeedFragment fragment;

    UploadFailedRunnable(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.finishTest(false);
        UiHelper.alertMsg(fragment.getString(R.string.ais_warning_title), fragment.getString(R.string.speed_test_connection_error), fragment.activity);
    }
}
