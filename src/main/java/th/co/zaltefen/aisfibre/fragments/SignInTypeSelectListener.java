/*
 * Reacts to the sign-in type spinner by switching the ID field between a numeric input capped at
 * 13 characters (position 1) and free text capped at 30 (any other position), then hides the
 * keyboard.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import th.co.zaltefen.aisfibre.utils.UiHelper;

class SignInTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final ReportUsageProblemSignInFragment fragment;

    SignInTypeSelectListener(ReportUsageProblemSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 1) {
            // Leftover letters from text mode are cleared so the numeric field holds digits only;
            // an empty field counts as digits and is kept.
            if (!TextUtils.isDigitsOnly(this.fragment.idCardInput.getText().toString())) {
                this.fragment.idCardInput.setText("");
            }
            this.fragment.idCardInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces any earlier filters, so this cap and the 30-character one never
            // stack.
            this.fragment.idCardInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else {
            this.fragment.idCardInput.setInputType(InputType.TYPE_CLASS_TEXT);
            this.fragment.idCardInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }

        UiHelper.hideKeyboard(this.fragment.getActivity(), this.fragment.idCardInput.getWindowToken());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
