/*
 * A Timer task that moves the progress bar one step per run during upload; at 150 ms a run, 20
 * steps take 3 s.
 */
package th.co.zaltefen.aisfibre.fragments;

import java.util.TimerTask;

class UploadProgressTask extends TimerTask {
    final ReportUsageProblemTestSpeedFragment fragment;

    int count = 0;

    UploadProgressTask(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setTestProgress(++count);
    }
}
