package th.co.zaltefen.aisfibre.speedtest;

/**
 * While the upload phase runs, reports the current speed in Mbps to the listener every
 * MONITOR_INTERVAL ms. It ends once the phase is stopped, has failed or every thread is done.
 */
class UploadMonitorRunnable implements Runnable {

    private static final long MONITOR_INTERVAL = 100;

    private final SpeedTestHttpHelper httpHelper;

    UploadMonitorRunnable(SpeedTestHttpHelper httpHelper) {
        this.httpHelper = httpHelper;
    }

    @Override
    public void run() {
        try {
            // Sleeps first, so the first figure comes about 100 ms into the phase. After the phase
            // ends the loop exits within one interval.
            while (isRunning()) {
                Thread.sleep(MONITOR_INTERVAL);
                float speedMbps = httpHelper.calculateUploadSpeed()[0];
                // checked again so no live figure follows the phase's end
                if (isRunning())
                    httpHelper.listener.onUploadSpeedChange(speedMbps);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the thread's owner can still see it after the loop
            // ends.
            Thread.currentThread().interrupt();
        }
    }

    private boolean isRunning() {
        // Reads the helper's flags without a lock. The recheck inside the loop keeps a late figure
        // from being reported.
        return !httpHelper.uploadStopped && !httpHelper.uploadFailed && httpHelper.isUploadsActive();
    }
}
