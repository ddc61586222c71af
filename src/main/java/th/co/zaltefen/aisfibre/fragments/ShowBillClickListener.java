/*
 * Click handler that forwards every click to the customer-info fragment's onClickShowBill,
 * whichever view was clicked.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.view.View;

class ShowBillClickListener implements View.OnClickListener {
    final PaymentCustomerInfoFragment fragment;

    ShowBillClickListener(PaymentCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClickShowBill();
    }
}
