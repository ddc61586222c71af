package th.co.zaltefen.aisfibre.speedtest;

/**
 * Ping.ping's background work: PING_TIME_COUNT timed requests, each counted on the progress bar,
 * then pingFinished with the trimmed average, or pingFailed at the first request that fails.
 */
class LargeFileDownloadTask implements Runnable {

    private final Ping ping;
    private final String url;
    private final int timeout;

    LargeFileDownloadTask(Ping ping, String url, int timeout) {
        this.ping = ping;
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        // Counting starts from the current pingCounter and does not reset it, so it must be zero
        // before a new run.
        while (ping.pingCounter < Ping.PING_TIME_COUNT) {
            // -1 means the request failed (no connection, a timeout, or an error status)
            int time = ping.httpPing(url, timeout);
            if (time < 0) {
                // Cleared before the callback, so the callback already sees no ping running.
                ping.pingActive = false;
                ping.callback.pingFailed();
                return;
            }
            ping.pingTimes.add(time);
            // ProgressBar posts its own redraw when set off the UI thread
            ping.progressBar.setProgress(++ping.pingCounter);
        }
        ping.pingActive = false;
        ping.callback.pingFinished(ping.averagePingTime());
    }
}
