/*
 * Click handler that opens the counter-service payment screen. It passes the customer-info
 * fragment's current bill response under the "params" key and swaps the new screen into the main
 * container.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.UiHelper;

class CounterServiceClickListener implements View.OnClickListener {
    final PaymentCustomerInfoFragment fragment;

    CounterServiceClickListener(PaymentCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The loading dialog is shown and then dismissed within this same call, around building
        // the new fragment and replacing the current one with it.
        ProgressDialog loadingDialog = UiHelper.showLoading(fragment.getActivity());
        Bundle bundle = new Bundle();
        bundle.putSerializable("params",
                fragment.billResponse);
        PaymentCounterServiceFragment counterServiceFragment = new PaymentCounterServiceFragment();
        counterServiceFragment.setArguments(bundle);
        fragment.replaceFragmentWithAnimation(R.id.main_container, counterServiceFragment);
        loadingDialog.dismiss();
    }
}
