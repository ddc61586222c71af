/*
 * Listener on the problem detail spinner, attached by UsageProblemItemSelectedListener when
 * problem type 1 is chosen. It records the selected detail position on the detail fragment, which
 * SendMailTask later checks. Only position 2 shows the help link along with the stored speed test
 * figures.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.view.View;
import android.widget.AdapterView;

class SpeedResultItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final UsageProblemItemSelectedListener parent;

    SpeedResultItemSelectedListener(UsageProblemItemSelectedListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int pos, long id) {
        parent.fragment.problemDetailPosition = pos;
        switch (pos) {
            case 2:
                parent.fragment.helpLinkText.setVisibility(View.VISIBLE);
                // Without a speed test result the extra container stays hidden, while the help
                // link is still shown.
                if (parent.fragment.speedTestResult != null) {
                    parent.fragment.extraDetailContainer.setVisibility(View.VISIBLE);
                    // Download and upload are written with two decimals into the hint and note
                    // views, so 8.5 becomes "8.50".
                    String downloadSpeed = String.format("%.2f", parent.fragment.speedTestResult
                            .getDownloadSpeedResult());
                    parent.fragment.hintText.setText(downloadSpeed);
                    String uploadSpeed = String.format("%.2f", parent.fragment.speedTestResult
                            .getUploadSpeedResult());
                    parent.fragment.noteText.setText(uploadSpeed);
                } else {
                    parent.fragment.extraDetailContainer.setVisibility(View.GONE);
                }
                break;
            default:
                // Every other position hides both the help link and the extra container and clears
                // the link's activated state.
                parent.fragment.helpLinkText.setVisibility(View.GONE);
                parent.fragment.extraDetailContainer.setVisibility(View.GONE);
                parent.fragment.helpLinkText.setActivated(false);
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
