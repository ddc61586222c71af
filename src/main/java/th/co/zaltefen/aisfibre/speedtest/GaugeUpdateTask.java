package th.co.zaltefen.aisfibre.speedtest;

/**
 * The gauge's one update thread: while the surface runs, advances the needle tween by the time
 * since the last pass and redraws, sleeping a short time while a test is active and longer
 * otherwise.
 */
class GaugeUpdateTask implements Runnable {

    private final GaugeViewSpeedTest gaugeView;

    GaugeUpdateTask(GaugeViewSpeedTest gaugeView) {
        this.gaugeView = gaugeView;
    }

    @Override
    public void run() {
        long lastTime = System.nanoTime();
        while (gaugeView.surfaceRunning) {
            long now = System.nanoTime();
            // Nanoseconds to seconds: a 16 ms gap is 0.016. The gap includes drawing time and any
            // sleep overrun.
            gaugeView.animatePointer((now - lastTime) / 1000000000f);
            lastTime = now;
            // postInvalidate, not invalidate, because this runs off the UI thread.
            gaugeView.postInvalidate();

            try {
                Thread.sleep(gaugeView.surfaceActive ? GaugeViewSpeedTest.SLEEP_TIME_ACTIVE : GaugeViewSpeedTest.SLEEP_TIME_INACTIVE);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt ends the thread even while surfaceRunning is still true.
                return;
            }
        }
    }
}
