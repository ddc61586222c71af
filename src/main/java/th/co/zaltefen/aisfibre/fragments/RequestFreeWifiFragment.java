/*
 * Collects a customer number, an ID type and an ID card number, checks them locally, then sends a
 * profile check to the back end. onClick on the next button runs validateInputs, and only if every
 * field passes does checkSff open a loading dialog and post the request. The request carries a
 * CheckSffCallback, which later reads the same input fields and the loadingDialog field.
 * IdTypeSelectedListener changes the ID field's input rules whenever the spinner selection
 * changes.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import th.co.zaltefen.aisfibre.Constants;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.adapter.SpinnerAdapter;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileRequest;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.webservice.FibrenetService;

public class RequestFreeWifiFragment extends BaseFragment implements View.OnClickListener {

    String tag = RequestFreeWifiFragment.class.getName();
    private View rootView;
    EditText customerIdInput;
    EditText idCardInput;
    private Spinner idTypeSpinner;
    /**
     * Set by checkSff and dismissed by CheckSffCallback; it stays null until the first request.
     */
    ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.request_free_wifi_layout, container, false);
        initViews();
        GATrackerHelper.sendScreenView(R.string.ais_fibre_free_wifi_screen);
        return rootView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.next:
                boolean isInputsValid = validateInputs();
                if (isInputsValid) {
                    // The keyboard is hidden only after validation passes, so on failure it stays
                    // open beside the alert for correction.
                    UiHelper.hideKeyboard(getActivity(), customerIdInput.getWindowToken());
                    checkSff();
                }
                break;
        }

    }


    private void initViews() {
        customerIdInput = (EditText) rootView.findViewById(R.id.ais_fibre_number_input);
        idCardInput = (EditText) rootView.findViewById(R.id.id_card_number_input);
        idTypeSpinner = (Spinner) rootView.findViewById(R.id.id_card_type_spinner);
        Button nextButton = (Button) rootView.findViewById(R.id.next);
        nextButton.setOnClickListener(this);

        // These labels must line up by index with R.array.id_card_type_values, read in checkSff,
        // because the selected position indexes both arrays.
        String[] spinnerArray = getResources().getStringArray(R.array.id_card_type_spinner_values);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity(), R.layout.small_spinner, spinnerArray);

        spinnerAdapter.setDropDownViewResource(R.layout.small_spinner);
        idTypeSpinner.setAdapter(spinnerAdapter);

        idTypeSpinner.setOnItemSelectedListener(new IdTypeSelectedListener(this));
    }

    /**
     * Checks every field instead of stopping at the first error. Each bad field is marked with
     * setActivated(true), the mark is cleared on good ones, and a single warning is shown if any
     * field failed.
     */
    private boolean validateInputs() {
        boolean isValid = true;

        String customerId = customerIdInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();

        if (!Utils.validateCustomerId(customerId)) {
            customerIdInput.setActivated(true);
            isValid = false;
        } else {
            customerIdInput.setActivated(false);
        }

        // Position 0 counts as no type chosen.
        if (idTypeSpinner.getSelectedItemPosition() == 0) {
            idTypeSpinner.setActivated(true);
            isValid = false;
        } else {
            idTypeSpinner.setActivated(false);
        }

        if (TextUtils.isEmpty(idCard)) {
            idCardInput.setActivated(true);
            isValid = false;
        } else {
            // Only type 1 gets the format check from Utils.validateIdCard; other types accept any
            // non-empty text within the 30-character limit that IdTypeSelectedListener sets.
            if (idTypeSpinner.getSelectedItemPosition() == 1 && !Utils.validateIdCard(idCard)) {
                idCardInput.setActivated(true);
                isValid = false;
            } else {
                idCardInput.setActivated(false);
            }
        }

        if (!isValid) {
            UiHelper.alertMsg(getString(R.string.ais_warning_title), getString(R.string.register_warning), getActivity());
        }

        return isValid;
    }

    public void checkSff() {
        loadingDialog = UiHelper.showLoading(getActivity());

        String[] idTypeValuesArray = getResources().getStringArray(R.array.id_card_type_values);
        int idTypeId = idTypeSpinner.getSelectedItemPosition();

        // The request carries the untrimmed text, because validateInputs trimmed only for its
        // checks, so leading or trailing spaces are sent as typed.
        CheckSFFProfileRequest requestBody = new CheckSFFProfileRequest(Constants.getTransactionId());
        requestBody.setInMobileNo(customerIdInput.getText().toString());
        requestBody.setInIdCardNo(idCardInput.getText().toString());
        // idTypeId is at least 1 here, because validateInputs rejects position 0.
        requestBody.setInIdCardType(idTypeValuesArray[idTypeId]);

        FibrenetService.getFibreNetClient().checkSFFProfile(requestBody, new CheckSffCallback(this));
    }
}
