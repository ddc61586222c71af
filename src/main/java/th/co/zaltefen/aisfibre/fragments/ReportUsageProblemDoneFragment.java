/*
 * Shows the fixed report-done layout. onCreateView only inflates it and keeps its root in
 * rootView; there is no other behaviour.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.zaltefen.aisfibre.R;

public class ReportUsageProblemDoneFragment extends BaseFragment {

    private View rootView;

    public ReportUsageProblemDoneFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_report_usage_problem_done, container, false);

        return rootView;
    }
}
