/*
 * Takes a customer ID, an ID type and an ID number, and validates them locally. checkSff then
 * sends them to checkSFFProfile. Only an isSubscribed value of "true" stores a UserProfile in
 * AppData and replaces this screen with PaymentCustomerInfoFragment, which reads that profile. The
 * spinner position controls both the keyboard rules for the ID field and which entry of
 * R.array.id_type is sent as the card type.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import th.co.zaltefen.aisfibre.Constants;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.adapter.SpinnerAdapter;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileRequest;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileResponse;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.ManagedLog;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.views.AisEditText;
import th.co.zaltefen.aisfibre.webservice.FibrenetService;

public class PaymentSigninFragment extends BaseFragment {

    String logTag = PaymentSigninFragment.class.getName();
    /**
     * Read both by validateInput and by checkSff, which sends their text.
     */
    AisEditText customerIdInput, idCardInput;
    private View rootView;
    private Spinner idTypeSpinner;
    ProgressDialog loadingDialog;

    public PaymentSigninFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_payment_signin, container, false);

        customerIdInput = (AisEditText) rootView.findViewById(R.id.edt_customer_id);
        idCardInput = (AisEditText) rootView.findViewById(R.id.edt_identification);
        idTypeSpinner = (Spinner) rootView.findViewById(R.id.spinner_id_type);
        Button submitBtn = (Button) rootView.findViewById(R.id.btn_submit);
        // The server call only starts after local validation passes, so each bad field is shown
        // before any request is made.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    checkSff();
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
        GATrackerHelper.sendScreenView(R.string.ga_screen_payment_signin);

        return rootView;
    }

    /**
     * Checks all three fields even after one fails, so every bad field is marked as activated. It
     * then shows a single alert and returns false if any check failed.
     */
    public boolean validateInput() {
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
        } else if (idTypeSpinner.getSelectedItemPosition() == 1
                && !Utils.validateIdCard(idCard)) {
            // Only reached for type 1. Other types accept any non-empty text.
            idCardInput.setActivated(true);
            valid = false;
        } else {
            idCardInput.setActivated(false);
        }

        if (!valid) {
            UiHelper.alertMsg(getString(R.string.error), getString(R.string.error_empty_invalid_field), getActivity());
        }

        return valid;
    }

    /**
     * Shows the loading dialog and sends the profile check. Each callback path closes the dialog
     * unless the fragment has left the screen first; in that case the failure path returns without
     * closing it.
     */
    public void checkSff() {
        loadingDialog = UiHelper.showLoading(getActivity());

        // Indexed by the spinner position, so R.array.id_type must list its types in the same
        // order as id_type_spinner. For example, position 1 sends mIdTypes[1].
        String[] mIdTypes = getResources().getStringArray(R.array.id_type);

        int idTypePosition = idTypeSpinner.getSelectedItemPosition();

        CheckSFFProfileRequest request = new CheckSFFProfileRequest(Constants.getTransactionId());
        request.setInMobileNo(customerIdInput.getText().toString());
        request.setInIdCardNo(idCardInput.getText().toString());
        request.setInIdCardType(mIdTypes[idTypePosition]);

        FibrenetService.getFibreNetClient().checkSFFProfile(request, new Callback<CheckSFFProfileResponse>() {
            @Override
            public void success(CheckSFFProfileResponse checkSFFProfileResponse, Response response) {
                ManagedLog.d(logTag, "success");
                try {
                    // Closed before the isAdded check, so the dialog goes away even when the
                    // screen has already gone. Exceptions from dismiss are ignored.
                    loadingDialog.dismiss();
                } catch (Exception e) {
                }
                // the screen has gone: nothing to go on from
                if (!isAdded()) return;
                // 501: this app version is no longer served, as SffProfileCallback handles it
                if ("501".equals(checkSFFProfileResponse.getResponseCode())) {
                    Utils.notifyUserToUpdateApp(getActivity());
                    return;
                }
                // Boolean.parseBoolean only returns true for "true" in any letter case. Values
                // such as "1" or "yes" leave isVerified false.
                boolean isVerified = false;
                String verifiedStatus = checkSFFProfileResponse.getIsSubscribed();
                if (!TextUtils.isEmpty(verifiedStatus)) {
                    try {
                        isVerified = Boolean.parseBoolean(verifiedStatus);
                    } catch (Exception e) {
                        isVerified = false;
                    }
                }

                if (isVerified) {
                    ManagedLog.d(logTag, "success go to bill");
                    // The profile is built from the request's values and stored before the
                    // replace, because the next screen's onCreateView looks it up straight away.
                    AppData.getInstance().setLoginProfile(new UserProfile(request.getInMobileNo(), request.getInIdCardNo()));
                    replaceFragmentWithAnimation(R.id.container, new PaymentCustomerInfoFragment());
                } else {
                    ManagedLog.d(logTag, "not success");
                    UiHelper.alertMsg(getString(R.string.error), getString(R.string.error_not_verified), getActivity());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ManagedLog.d(logTag, "failure");
                ManagedLog.d(logTag, error.toString());
                ManagedLog.d(logTag, error.getMessage());
                // Checked before getResources and getActivity, which need the fragment to be
                // attached.
                if (!isAdded()) return;
                loadingDialog.dismiss();
                UiHelper.alertMsg(getResources().getString(R.string.error), getResources().getString(R.string.server_error_with_customer), getActivity());
            }
        });
    }
}
