/*
 * Receives ping results for the speed test fragment and moves each one onto the UI thread through
 * runOnUiThread before any view is touched.
 */
package th.co.zaltefen.aisfibre.fragments;

import th.co.zaltefen.aisfibre.speedtest.PingCallback;

class PingResultListener
    implements PingCallback {
    final ReportUsageProblemTestSpeedFragment fragment;

    PingResultListener(ReportUsageProblemTestSpeedFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public void pingFinished(int i)
    {
        fragment.activity.runOnUiThread(new PingSuccessRunnable(this, i));
    }

    @Override
    public void pingFailed()
    {
        // State is set here, before the posted PingFailureRunnable runs, so isTestingStopped
        // reports true straight away.
        fragment.state = TestState.STOPPED;
        fragment.activity.runOnUiThread(new PingFailureRunnable(this));
    }
}
