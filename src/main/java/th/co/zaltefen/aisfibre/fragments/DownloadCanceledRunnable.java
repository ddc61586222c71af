/*
 * Resets the speed test screen after a canceled download by calling finishTest(false) on the UI
 * thread, with no alert.
 */
package th.co.zaltefen.aisfibre.fragments;

class DownloadCanceledRunnable implements Runnable {
    final ReportUsageProblemTestSpeedFragment fragment;

    DownloadCanceledRunnable(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.finishTest(false);
    }
}
