package th.co.zaltefen.aisfibre.speedtest;

import java.util.TimerTask;

/**
 * Fires when the upload window ends and stops the phase normally, so the bytes sent so far count
 * as a finished upload.
 */
class UploadProgressTimerTask extends TimerTask {

    private final SpeedTestHttpHelper httpHelper;
    private final long uploadStartTime;

    UploadProgressTimerTask(SpeedTestHttpHelper httpHelper) {
        this.httpHelper = httpHelper;
        // The start time is taken here, so the task must be built after the upload it guards has
        // recorded its start.
        this.uploadStartTime = httpHelper.getStartUploadTestTime();
    }

    @Override
    public void run() {
        // Leaves alone a phase already stopped (a failure or an immediate stop) and a later
        // upload on the same helper, which has its own window.
        if (!httpHelper.uploadStopped && httpHelper.getStartUploadTestTime() == uploadStartTime) {
            // false, since this is the normal end of the window and not a failure.
            httpHelper.stopUploadTest(false);
        }
    }
}
