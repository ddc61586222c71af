/*
 * Shows one speed sample on the UI by turning the gauge pointer to it and writing it to the upload
 * label.
 */
package th.co.zaltefen.aisfibre.fragments;

class SpeedUpdateRunnable implements Runnable {
    final ReportUsageProblemTestSpeedFragment fragment;
    final float speed;

    SpeedUpdateRunnable(ReportUsageProblemTestSpeedFragment fragment, float speed) {
        this.fragment = fragment;
        this.speed = speed;
    }

    @Override
    public void run() {
        this.fragment.gaugeView.rotatePointerToSpd(speed, 0.1f);
        // Formats with two decimals in the default locale; for example, 7.5f gives "7.50 Mbps".
        this.fragment.uploadLabel.setText(String.format("%.2f Mbps", speed));
    }
}
