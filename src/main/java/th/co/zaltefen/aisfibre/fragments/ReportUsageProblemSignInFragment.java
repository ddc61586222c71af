/*
 * Collects a customer ID, an ID type and an ID number for the problem report. It uses the same
 * spinner rules and checks as the payment sign-in, but makes no server call. Once validateInput
 * passes, it stores a UserProfile built from the typed values in AppData and replaces itself with
 * ReportUsageProblemDetailFragment, whose onCreate reads that profile.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.adapter.SpinnerAdapter;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;
import th.co.zaltefen.aisfibre.utils.Utils;

public class ReportUsageProblemSignInFragment extends BaseFragment {

    private View rootView;
    Spinner idTypeSpinner;
    EditText customerIdInput, idCardInput;

    public ReportUsageProblemSignInFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_report_usage_problem_sign_in, container, false);

        // Wires the submit button and the ID-type spinner before the view is returned.
        setupViews();
        GATrackerHelper.sendScreenView(R.string.ga_screen_report_sign_in);

        return rootView;
    }

    private void setupViews() {
        customerIdInput = (EditText) rootView.findViewById(R.id.edt_customer_id);
        idCardInput = (EditText) rootView.findViewById(R.id.edt_identification);
        idTypeSpinner = (Spinner) rootView.findViewById(R.id.spinner_id_type);
        Button submitBtn = (Button) rootView.findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    // input is valid
                    AppData.getInstance().setLoginProfile(new UserProfile(customerIdInput.getText().toString(), idCardInput.getText().toString()));
                    // The profile is stored first because the new fragment's onCreate reads it,
                    // and shows an error when it is missing.
                    ReportUsageProblemDetailFragment fragment = new ReportUsageProblemDetailFragment();
                    replaceFragmentWithAnimation(R.id.container, fragment);
                }
            }
        });

        String[] dropDownItems = getResources().getStringArray(R.array.id_type_spinner);
        SpinnerAdapter dataAdapter = new SpinnerAdapter(getActivity(), R.layout.item_spinner_dropdown, dropDownItems);
        dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        idTypeSpinner.setAdapter(dataAdapter);
        idTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Clears any error mark left on the ID field when the type changes.
                idCardInput.setActivated(false);
                switch (position) {
                    // Position 2 allows free text with no length limit.
                    case 2:
                        idCardInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                        // An empty filter array removes the 13-character cap that position 1 may
                        // have set earlier.
                        idCardInput.setFilters(new InputFilter[0]);
                        break;
                    case 1:
                        // Position 1 gives a numeric keyboard capped at 13 characters. It is also
                        // the only type that validateInput checks with validateIdCard.
                        idCardInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                        idCardInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                        break;
                    default:
                        idCardInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                        idCardInput.setFilters(new InputFilter[0]);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Checks every field even after one fails, so each bad field is marked. It then shows one
     * alert and returns false if any check failed.
     */
    final boolean validateInput() {
        boolean valid = true;

        String customerId = customerIdInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();

        if (!Utils.validateCustomerId(customerId)) {
            customerIdInput.setActivated(true);
            valid = false;
        } else {
            customerIdInput.setActivated(false);
        }

        // Position 0 is the no-choice entry, so it counts as missing.
        if (idTypeSpinner.getSelectedItemPosition() == 0) {
            idTypeSpinner.setActivated(true);
            valid = false;
        } else {
            idTypeSpinner.setActivated(false);
        }

        if (TextUtils.isEmpty(idCard)) {
            idCardInput.setActivated(true);
            valid = false;
        } else {
            if(idTypeSpinner.getSelectedItemPosition() == 1
                    && !Utils.validateIdCard(idCard)){
                // Only reached for type 1. Other types accept any non-empty text.
                idCardInput.setActivated(true);
                valid = false;
            } else {
                idCardInput.setActivated(false);
            }
        }

        if (!valid) {
            UiHelper.alertMsg(getString(R.string.error), getString(R.string.error_empty_invalid_field), getActivity());
        }

        return valid;
    }
}
