/*
 * Dialog button handler for the credit-card screen that pops the fragment manager's back stack,
 * whichever button was pressed.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.content.DialogInterface;

class PopBackStackOnClickListener implements DialogInterface.OnClickListener {
    final PaymentCreditCardFragment fragment;

    PopBackStackOnClickListener(PaymentCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getFragmentManager().popBackStack();
    }
}
