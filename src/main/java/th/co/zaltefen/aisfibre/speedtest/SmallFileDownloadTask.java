package th.co.zaltefen.aisfibre.speedtest;

/**
 * Ping.downloadSmallFile's background work: one timed GET of the small file, then pingFinished
 * with its time in milliseconds, or pingFailed.
 */
class SmallFileDownloadTask implements Runnable {

    private final Ping ping;
    private final String url;
    private final int timeout;

    SmallFileDownloadTask(Ping ping, String url, int timeout) {
        this.ping = ping;
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        // -1 means the request failed (no connection, a timeout, or an error status)
        int time = ping.httpSmallFileDownload(url, timeout);
        // Cleared before either callback, so both see no ping running.
        ping.pingActive = false;
        if (time < 0) {
            ping.callback.pingFailed();
        } else {
            // A time of 0 counts as success; only a negative time fails.
            ping.callback.pingFinished(time);
        }
    }
}
