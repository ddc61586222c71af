/*
 * Click handler that opens the mPay linking payment screen. It passes the customer-info fragment's
 * bill response as the "params" argument and replaces the main container's content.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.os.Bundle;
import android.view.View;

import th.co.zaltefen.aisfibre.R;

class LinkMpayClickListener implements View.OnClickListener {
    final PaymentCustomerInfoFragment fragment;

    LinkMpayClickListener(PaymentCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The counter-service and credit-card handlers use the same "params" key for the same bill
        // response.
        bundle.putSerializable("params",
                fragment.billResponse);
        PaymentLinkMpayFragment paymentLinkMpayFragment = new PaymentLinkMpayFragment();
        paymentLinkMpayFragment.setArguments(bundle);
        fragment.replaceFragmentWithAnimation(
                R.id.main_container, paymentLinkMpayFragment);
    }
}
