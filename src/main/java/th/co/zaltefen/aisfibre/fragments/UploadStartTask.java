/*
 * Fires on the java.util.Timer thread 2000 ms after a finished download and hands the upload start
 * to the UI thread through UploadStartRunnable.
 */
package th.co.zaltefen.aisfibre.fragments;

import java.util.TimerTask;

class UploadStartTask extends TimerTask {
    final ReportUsageProblemTestSpeedFragment fragment;

    UploadStartTask(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.activity.runOnUiThread(new UploadStartRunnable(this));
    }
}
