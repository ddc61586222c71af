/*
 * Click handler that opens the credit-card payment screen, passing the fragment's bill response as
 * its "params" argument.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.os.Bundle;
import android.view.View;

import th.co.zaltefen.aisfibre.R;

class CreditCardClickListener implements View.OnClickListener {
    final PaymentCustomerInfoFragment fragment;

    CreditCardClickListener(PaymentCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params",
                fragment.billResponse);
        PaymentCreditCardFragment creditCardFragment = new PaymentCreditCardFragment();
        creditCardFragment.setArguments(bundle);
        // Unlike the counter-service and mPay handlers, this one replaces into R.id.container
        // rather than R.id.main_container.
        fragment.replaceFragmentWithAnimation(
                R.id.container, creditCardFragment);
    }
}
