/*
 * Changes the ID card field's input rules whenever the user picks an ID type in
 * RequestFreeWifiFragment's spinner, then hides the keyboard.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import th.co.zaltefen.aisfibre.utils.UiHelper;

class IdTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final RequestFreeWifiFragment fragment;

    IdTypeSelectedListener(RequestFreeWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        // Position 1 is the type that validateInputs checks with Utils.validateIdCard. The field
        // becomes numeric (input type 2, TYPE_CLASS_NUMBER) and is limited to 13 characters.
        if (i == 1) {
            // Text with non-digits, such as "AB123", is cleared so the numeric field holds only
            // digits; empty text counts as digits only and is kept.
            if (!TextUtils.isDigitsOnly(fragment.idCardInput.getText().toString())) {
                fragment.idCardInput.setText("");
            }
            fragment.idCardInput.setInputType(2);
            fragment.idCardInput.setFilters(new InputFilter[]{
                new android.text.InputFilter.LengthFilter(13)
            });
        } else {
            // Any other position, including the placeholder at 0, gives plain text (type 1,
            // TYPE_CLASS_TEXT) of up to 30 characters; setFilters replaces the earlier
            // 13-character filter rather than adding to it.
            fragment.idCardInput.setInputType(1);
            fragment.idCardInput.setFilters(new InputFilter[]{
                new android.text.InputFilter.LengthFilter(30)
            });
        }
        UiHelper.hideKeyboard(fragment.getActivity(), fragment.idCardInput.getWindowToken());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
