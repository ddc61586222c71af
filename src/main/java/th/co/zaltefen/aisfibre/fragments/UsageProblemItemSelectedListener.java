/*
 * Reacts to the problem type spinner on the usage-problem detail screen by storing the type
 * position and text on the fragment and reshaping the detail area. Position 1 shows the detail
 * spinner with speed items and a SpeedResultItemSelectedListener. Position 3 shows it with account
 * items and no listener. Position 2 and any other position hide it. The stored positions decide
 * what SendMailTask puts in the report.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.view.View;
import android.widget.AdapterView;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.adapter.SpinnerAdapter;

class UsageProblemItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ReportUsageProblemDetailFragment fragment;

    UsageProblemItemSelectedListener(ReportUsageProblemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int pos, long id) {
        // The detail position is reset only when the type actually changes, so reselecting type 1
        // restores the earlier detail choice.
        if (fragment.problemTypePosition != pos) {
            fragment.problemDetailPosition = 0;
        }
        fragment.problemTypePosition = pos;
        fragment.accountType = fragment.problemTypeSpinner.getSelectedItem().toString();
        switch (pos) {
            case 1:
                fragment.problemDetailSpinner.setVisibility(View.VISIBLE);
                fragment.helpLinkText.setVisibility(View.GONE);
                fragment.helpLinkText.setActivated(false);
                // Adapters are built once and kept on the fragment, so later switches between
                // types reuse them.
                if (fragment.problemDetailAdapter == null) {
                    String[] items = fragment.getResources().getStringArray(R.array.feedback_speed_spinner_item);
                    fragment.problemDetailAdapter = new SpinnerAdapter(fragment.getActivity(), 2130968636, items);
                    fragment.problemDetailAdapter.setDropDownViewResource(2130968636);
                }
                fragment.problemDetailSpinner.setAdapter(fragment.problemDetailAdapter);
                // A fresh detail listener is attached on each type 1 selection. setSelection with
                // animate false then moves to the kept detail position: 0 after a type change, or
                // the previous value when the type is unchanged.
                fragment.problemDetailSpinner.setOnItemSelectedListener(new SpeedResultItemSelectedListener(this));
                fragment.problemDetailSpinner.setSelection(fragment.problemDetailPosition, false);
                break;
            case 2:
                fragment.problemDetailSpinner.setVisibility(View.GONE);
                fragment.helpLinkText.setVisibility(View.GONE);
                fragment.extraDetailContainer.setVisibility(View.GONE);
                fragment.helpLinkText.setActivated(false);
                fragment.problemDetailPosition = 0;
                break;
            case 3:
                fragment.problemDetailSpinner.setVisibility(View.VISIBLE);
                fragment.helpLinkText.setVisibility(View.GONE);
                fragment.extraDetailContainer.setVisibility(View.GONE);
                fragment.helpLinkText.setActivated(false);
                // The account adapter is also built only once and shares the item layout with the
                // speed adapter.
                if (fragment.extraAdapter == null) {
                    String[] strings = fragment.getResources().getStringArray(R.array.feedback_account_spinner_item);
                    fragment.extraAdapter = new SpinnerAdapter(fragment.getActivity(), 2130968636, strings);
                    fragment.extraAdapter.setDropDownViewResource(2130968636);
                }
                fragment.problemDetailSpinner.setAdapter(fragment.extraAdapter);
                // The listener is cleared so account choices do not change problemDetailPosition,
                // which is fixed at 0 for this type.
                fragment.problemDetailSpinner.setOnItemSelectedListener(null);
                fragment.problemDetailPosition = 0;
                break;
            // Any position not listed, including 0, hides the detail area and resets the detail
            // position.
            default:
                fragment.problemDetailSpinner.setVisibility(View.GONE);
                fragment.helpLinkText.setVisibility(View.GONE);
                fragment.extraDetailContainer.setVisibility(View.GONE);
                fragment.helpLinkText.setActivated(false);
                fragment.problemDetailPosition = 0;
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
