/*
 * Shows one interim download speed on the UI thread by turning the gauge pointer to it and writing
 * it with two decimals, so 7.5 becomes "7.50 Mbps".
 */
package th.co.zaltefen.aisfibre.fragments;

class DownloadSpeedRunnable implements Runnable {
    final ReportUsageProblemTestSpeedFragment fragment;
    final float speed;

    DownloadSpeedRunnable(ReportUsageProblemTestSpeedFragment fragment, float speed) {
        this.fragment = fragment;
        this.speed = speed;
    }

    @Override
    public void run() {
        fragment.gaugeView.rotatePointerToSpd(speed, 0.1f);
        fragment.downloadLabel.setText(String.format("%.2f Mbps", speed));
    }
}
