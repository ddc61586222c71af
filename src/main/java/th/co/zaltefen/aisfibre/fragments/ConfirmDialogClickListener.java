/*
 * Dialog button handler that starts Google account selection on the detail fragment it reaches
 * through the submit listener, and does so only when the positive button is pressed.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.Dialog;
import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final UsageProblemSubmitClickListener parent;

    ConfirmDialogClickListener(UsageProblemSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == Dialog.BUTTON_POSITIVE) {
            parent.fragment.chooseGoogleAccount();
        }
    }
}
