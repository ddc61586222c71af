/*
 * A Timer task that moves the download progress bar one step per run; with the 150 ms period used,
 * count reaches 100 after about 15 s.
 */
package th.co.zaltefen.aisfibre.fragments;

import java.util.TimerTask;

class DownloadProgressTask extends TimerTask {
    final ReportUsageProblemTestSpeedFragment fragment;

    int count = 0;

    DownloadProgressTask(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setTestProgress(++count);
    }
}
