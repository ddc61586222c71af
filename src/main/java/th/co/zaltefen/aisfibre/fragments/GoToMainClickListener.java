/*
 * Leaves the free Wi-Fi info screen for MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes any
 * activities stacked above an existing MainActivity in the task, and the host activity is then
 * finished so that back does not return to it.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.content.Intent;
import android.view.View;

import th.co.zaltefen.aisfibre.activity.MainActivity;

class GoToMainClickListener implements View.OnClickListener {
    final RequestFreeWifiInfoFragment fragment;

    GoToMainClickListener(RequestFreeWifiInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
