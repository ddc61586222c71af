package th.co.zaltefen.aisfibre.speedtest;

/**
 * While the download phase runs, reports the current speed in Mbps to the listener every
 * MONITOR_INTERVAL ms. It ends once the phase is stopped, has failed or every thread is done.
 */
class DownloadMonitorRunnable implements Runnable {

    /**
     * 100 ms gives at most ten listener updates a second.
     */
    private static final long MONITOR_INTERVAL = 100;

    private final SpeedTestHttpHelper httpHelper;

    DownloadMonitorRunnable(SpeedTestHttpHelper httpHelper) {
        this.httpHelper = httpHelper;
    }

    @Override
    public void run() {
        try {
            while (isRunning()) {
                // Sleeps before the first read, so nothing is reported if the phase ends within
                // 100 ms.
                Thread.sleep(MONITOR_INTERVAL);
                // Only element 0 is passed to the listener.
                float speedMbps = httpHelper.calculateDownloadSpeed()[0];
                // checked again so no live figure follows the phase's end
                if (isRunning())
                    httpHelper.listener.onDownloadSpeedChange(speedMbps);
            }
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set. The loop ends with no further report.
            Thread.currentThread().interrupt();
        }
    }

    private boolean isRunning() {
        return !httpHelper.downloadStopped && !httpHelper.downloadFailed && httpHelper.isDownloadsActive();
    }
}
