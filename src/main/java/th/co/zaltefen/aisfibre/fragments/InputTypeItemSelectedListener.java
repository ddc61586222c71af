/*
 * Reconfigures the sign-in fragment's ID field whenever the ID type spinner changes. Position 1
 * makes it a numeric field of at most 13 digits, and any other position makes it a text field of
 * at most 30 characters.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import th.co.zaltefen.aisfibre.utils.UiHelper;

class InputTypeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final PaymentSigninFragment fragment;

    InputTypeItemSelectedListener(PaymentSigninFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int pos, long id) {
        if (pos == 1) {
            // numeric id, up to 13 digits
            String cardId = fragment.idCardInput.getText().toString();
            // Existing text is cleared only if it holds non-digits, so "A123" is cleared while
            // "123" is kept when switching to the numeric mode.
            if (!TextUtils.isDigitsOnly(cardId))
                fragment.idCardInput.setText("");
            fragment.idCardInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            fragment.idCardInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else {
            // free text id, up to 30 characters
            fragment.idCardInput.setInputType(InputType.TYPE_CLASS_TEXT);
            fragment.idCardInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }
        // The keyboard is hidden on every selection, whichever position was chosen.
        UiHelper.hideKeyboard(fragment.getActivity(), fragment.idCardInput.getWindowToken());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
