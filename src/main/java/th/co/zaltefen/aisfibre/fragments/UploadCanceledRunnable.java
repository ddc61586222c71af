/*
 * Resets the speed test screen after a canceled upload by calling finishTest(false) on the UI
 * thread, with no alert.
 */
package th.co.zaltefen.aisfibre.fragments;

class UploadCanceledRunnable implements Runnable {
    final ReportUsageProblemTestSpeedFragment fragment;

    UploadCanceledRunnable(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.finishTest(false);
    }
}
