/*
 * Sign-in button handler for the usage-problem report. Once the fragment validates its input, it
 * hides the keyboard and builds a CheckSFFProfileRequest from the mobile number, ID card number
 * and selected ID type. It then shows a loading dialog and sends the request, handing the request
 * and dialog to CheckSffProfileCallback.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.ProgressDialog;
import android.view.View;

import th.co.zaltefen.aisfibre.Constants;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileRequest;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.webservice.FibrenetService;

class SffCheckClickListener implements View.OnClickListener {
    final ReportUsageProblemSignInFragment fragment;

    SffCheckClickListener(ReportUsageProblemSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Call web service to check SFF
        if (fragment.validateInput()) {
            UiHelper.hideKeyboard(fragment.getActivity(), fragment.customerIdInput.getWindowToken());
            // The ID type value is looked up by spinner position in a parallel string array, so
            // the array's order must match the spinner's items. For example, position 1 sends the
            // array's second value.
            String[] cardTypeValues = fragment.getResources().getStringArray(R.array.signin_id_card_type_value);
            int selectedPos = fragment.idTypeSpinner.getSelectedItemPosition();
            // Each request is built with a transaction id taken from Constants.
            CheckSFFProfileRequest request = new CheckSFFProfileRequest(Constants.getTransactionId());
            request.setInMobileNo(fragment.customerIdInput.getText().toString());
            request.setInIdCardNo(fragment.idCardInput.getText().toString());
            request.setInIdCardType(cardTypeValues[selectedPos]);
            // check SFF
            ProgressDialog dialog = UiHelper.showLoading(fragment.getActivity());
            FibrenetService.getFibreNetClient().checkSFFProfile(request,
                    new CheckSffProfileCallback(this, request, dialog));

        }
    }
}
