/*
 * Posted to the UI thread after a successful ping; it calls the fragment's runPingPhase, and the
 * measured time is not passed on.
 */
package th.co.zaltefen.aisfibre.fragments;

class PingFinishedRunnable implements Runnable {
    final SpeedTestPingCallback callback;

    PingFinishedRunnable(SpeedTestPingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.runPingPhase();
    }
}
