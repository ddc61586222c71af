/*
 * Click handler that replaces the main container's content with a speed test screen for the
 * usage-problem detail fragment.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.view.View;

import th.co.zaltefen.aisfibre.R;

class SpeedTestClickListener implements View.OnClickListener {
    final ReportUsageProblemDetailFragment fragment;

    SpeedTestClickListener(ReportUsageProblemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new speed test fragment is created on each click.
        ReportUsageProblemTestSpeedFragment testSpeedFragment = new ReportUsageProblemTestSpeedFragment();
        fragment.replaceFragmentWithAnimation(R.id.main_container, testSpeedFragment);
    }
}
