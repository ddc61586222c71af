package th.co.zaltefen.aisfibre.speedtest;

import java.util.TimerTask;

/**
 * Fires when the download window ends and stops the phase normally, so the bytes read so far count
 * as a finished download.
 */
class DownloadProgressTimerTask extends TimerTask {

    private final SpeedTestHttpHelper httpHelper;
    private final long downloadStartTime;

    DownloadProgressTimerTask(SpeedTestHttpHelper httpHelper) {
        this.httpHelper = httpHelper;
        // Read once here. This task must be made after the start time of its own download is set,
        // or the check in run() never matches.
        this.downloadStartTime = httpHelper.getStartDownloadTestTime();
    }

    @Override
    public void run() {
        // Leaves alone a phase already stopped (a failure or an immediate stop) and a later
        // download on the same helper, which has its own window.
        if (!httpHelper.downloadStopped && httpHelper.getStartDownloadTestTime() == downloadStartTime) {
            httpHelper.stopDownloadTest(false);
        }
    }
}
