/*
 * Passes ping results to the speed-test fragment by posting PingFinishedRunnable or
 * PingFailedRunnable through runOnUiThread, since those runnables touch views.
 */
package th.co.zaltefen.aisfibre.fragments;

import th.co.zaltefen.aisfibre.speedtest.PingCallback;

class SpeedTestPingCallback implements PingCallback {
    final ReportUsageProblemTestSpeedFragment fragment;

    SpeedTestPingCallback(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void pingFinished(int milisec) {
        fragment.activity.runOnUiThread(new PingFinishedRunnable(this));
    }

    @Override
    public void pingFailed() {
        // Set on the calling thread before the failure runnable is posted, so the state is already
        // STOPPED when the alert runs.
        fragment.state = TestState.STOPPED;

        fragment.activity.runOnUiThread(new PingFailedRunnable(this));
    }
}
