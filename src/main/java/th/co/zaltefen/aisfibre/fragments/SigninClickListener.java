/*
 * Payment sign-in button handler. When the fragment's input validates, it hides the keyboard for
 * the customer ID field and calls the fragment's checkSff; invalid input does nothing here.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.view.View;

import th.co.zaltefen.aisfibre.utils.UiHelper;

class SigninClickListener implements View.OnClickListener {
    final PaymentSigninFragment fragment;

    SigninClickListener(PaymentSigninFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.validateInput()) {
            UiHelper.hideKeyboard(fragment.getActivity(), fragment.customerIdInput.getWindowToken());

            fragment.checkSff();
        }
    }
}
