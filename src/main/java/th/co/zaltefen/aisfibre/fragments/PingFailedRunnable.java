/*
 * Posted to the UI thread when a ping fails: it ends the speed test as unsuccessful, then shows
 * the ping-failed alert.
 */
package th.co.zaltefen.aisfibre.fragments;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;

class PingFailedRunnable implements Runnable {
    final SpeedTestPingCallback callback;

    PingFailedRunnable(SpeedTestPingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any exception, such as one thrown by finishTest, is swallowed, and the alert is then not
        // shown.
        try {
            this.callback.fragment.finishTest(false);
            UiHelper.alertMsg(this.callback.fragment.getString(R.string.app_name), this.callback.fragment.getString(R.string.msg_test_speed_ping_failed), this.callback.fragment.activity);
        } catch (Exception e) {
        }
    }
}
