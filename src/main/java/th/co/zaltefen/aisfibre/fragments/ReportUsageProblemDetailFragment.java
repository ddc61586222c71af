/*
 * A problem-report form: the user picks a type, and for types 1 and 3 a detail, then fills in
 * contact fields and submits. A valid submit with an OAuth token held runs SendMailTask with the
 * chosen values and sends an analytics event. Without a token, both submit and the help link open
 * the account chooser, and onActivityResult then fetches a token through AccountManager and stores
 * it in preferences. A SpeedTestAccepted event from EventBus fills the description for speed
 * detail 2. Spinner positions live in fields, so a rebuilt view, such as after the speed test
 * screen, restores the form.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;

import de.greenrobot.event.EventBus;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.adapter.SpinnerAdapter;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.events.SpeedTestAccepted;
import th.co.zaltefen.aisfibre.fragments.SendMailTask;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;

public class ReportUsageProblemDetailFragment extends BaseFragment {

    View rootView;
    /**
     * Built at most once per fragment instance and reused when the view is rebuilt.
     * problemDetailAdapter holds the speed detail list and extraAdapter the hardware list; both
     * are swapped onto the same detail spinner.
     */
    SpinnerAdapter problemTypeAdapter, problemDetailAdapter, extraAdapter;
    private PreferencesHelper preferences;
    private AccountManager accountManager;
    private ScrollView scrollView;
    LinearLayout extraDetailContainer;
    Spinner problemTypeSpinner, problemDetailSpinner;
    TextView hintText, noteText, helpLinkText;
    EditText problemDescriptionInput, contactNameInput, contactTelInput;
    String customerMobileNo;
    /**
     * The latest speed test result, set by onEvent. It stays null until an event arrives, and
     * validateInput requires it for speed detail 2.
     */
    SpeedTestAccepted speedTestResult;
    ProgressDialog loadingDialog;

    // for gmail
    String gmailOauthToken, gmailAccountName, accountType;

    /**
     * problemTypePosition starts at 0, the no-choice entry. problemDetailPosition is shared by
     * both detail lists.
     */
    int problemTypePosition, problemDetailPosition;

    public ReportUsageProblemDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferencesHelper.getInstance();
        accountManager = AccountManager.get(getActivity());
        // load the stored oauth token
        gmailOauthToken = PreferencesHelper.getInstance().getGmailOauthToken();
        gmailAccountName = PreferencesHelper.getInstance().getSelectedGmailAccount();
        // initialize problem detail spinner position
        problemDetailPosition = Integer.MIN_VALUE;

        UserProfile userProfile = AppData.getInstance().getLoginProfile();
        if(userProfile != null){
            customerMobileNo = userProfile.getAisFibreOrMobileNo();
        } else {
            // Without a profile, customerMobileNo is left null.
            UiHelper.alertMsg(getString(R.string.error), getString(R.string.error_not_verified), getActivity(), true);
        }
        // Registered in onCreate and unregistered in onDestroy, so events still reach this
        // instance while only its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_report_usage_problem_detail, container, false);

        setupViews();
        setupSpinners();
        setupSubmitButton();

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1234 is the request code used by chooseGoogleAccount. The chooser returns the account
        // name and type under the AccountManager keys "authAccount" and "accountType".
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            requestGmailToken(extras.getString("authAccount"), extras.getString("accountType"));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupViews() {
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollview);
        extraDetailContainer = (LinearLayout) rootView.findViewById(R.id.ln_extra_detail_container);
        problemTypeSpinner = (Spinner) rootView.findViewById(R.id.spinner_problem_type);
        problemDetailSpinner = (Spinner) rootView.findViewById(R.id.spinner_problem_detail);
        hintText = (TextView) rootView.findViewById(R.id.text_layout_hint);
        noteText = (TextView) rootView.findViewById(R.id.text_layout_note);
        helpLinkText = (TextView) rootView.findViewById(R.id.text_help_link);

        problemDescriptionInput = (EditText) rootView.findViewById(R.id.edt_problem_details);
        contactNameInput = (EditText) rootView.findViewById(R.id.edt_name_input);
        contactTelInput = (EditText) rootView.findViewById(R.id.edt_tel_input);

        // Pre-filled from the values saved by the last valid submit.
        contactNameInput.setText(PreferencesHelper.getInstance().getFeedbackContactName());
        contactTelInput.setText(PreferencesHelper.getInstance().getFeedbackContactTel());
        String html = getString(R.string.report_help_link);
        helpLinkText.setText(Html.fromHtml(html));
        helpLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the token from preferences when clicked, so a token saved by
                // requestGmailToken is seen even if this screen has not been rebuilt.
                if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getGmailOauthToken())) {
                    // initialize speed Test
                    ReportUsageProblemTestSpeedFragment fragment = new ReportUsageProblemTestSpeedFragment();
                    replaceFragmentWithAnimation(R.id.container, fragment);
                } else {
                    // need to authenticate with Gmail
                    chooseGoogleAccount();
                }
            }
        });

        // Hidden until the type listener decides which parts the chosen type needs.
        problemDetailSpinner.setVisibility(View.GONE);
        helpLinkText.setVisibility(View.GONE);
        extraDetailContainer.setVisibility(View.GONE);
    }

    private void setupSpinners() {
        // The adapter is only created when null, so a rebuilt view reuses it.
        if (problemTypeAdapter == null) {
            String[] dropDownItems = getResources().getStringArray(R.array.problem_type_spinner);
            problemTypeAdapter = new SpinnerAdapter(getActivity(), R.layout.item_spinner_dropdown, dropDownItems);
            problemTypeAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        }
        problemTypeSpinner.setAdapter(problemTypeAdapter);
        problemTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The positions match R.array.problem_type_spinner: 1 is speed, 2 is service, 3 is
                // hardware, and 0 means nothing selected.
                // Another type's detail list starts with no detail chosen.
                if (position != problemTypePosition) problemDetailPosition = 0;
                // Each case sets the visibility of the detail spinner, the help link and the
                // extra-detail fields for that type.
                switch (position) {
                    case 1:
                        // Built once from the speed detail list. The hardware type uses
                        // extraAdapter on the same spinner.
                        if (problemDetailAdapter == null) {
                            String[] speedDetails = getResources().getStringArray(R.array.speed_problem_detail_spinner);
                            problemDetailAdapter = new SpinnerAdapter
                                    (getActivity(), R.layout.item_spinner_dropdown, speedDetails);
                            problemDetailAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                        }
                        problemDetailSpinner.setAdapter(problemDetailAdapter);
                        // A new listener replaces any earlier one each time type 1 is chosen,
                        // including the hardware listener.
                        problemDetailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Recorded for view rebuilds and for the analytics action built on
                                // submit.
                                problemDetailPosition = position;
                                switch (position) {
                                    // Detail 2 shows the help link to the speed test. If a result
                                    // has arrived, the description becomes two lines, "Download
                                    // speed : …" then "Upload speed : …"; otherwise it is cleared.
                                    case 2:
                                        helpLinkText.setVisibility(View.VISIBLE);
                                        if (speedTestResult != null) {
                                            String result = "Download speed : " + speedTestResult.getDownloadSpeedResult();
                                            result += "\nUpload speed : " + speedTestResult.getUploadSpeedResult();
                                            problemDescriptionInput.setText(result);
                                        } else {
                                            problemDescriptionInput.setText("");
                                        }
                                        extraDetailContainer.setVisibility(View.GONE);
                                        break;
                                    // Detail 1 clears the description and shows the extra-detail
                                    // fields.
                                    case 1:
                                        problemDescriptionInput.setText("");
                                        helpLinkText.setVisibility(View.GONE);
                                        extraDetailContainer.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        helpLinkText.setVisibility(View.GONE);
                                        problemDescriptionInput.setText("");
                                        extraDetailContainer.setVisibility(View.GONE);
                                        break;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                        // Restores the previous detail choice. problemDetailPosition is shared by
                        // the speed detail list and the hardware detail list.
                        // Set after the listener, so a restored detail 2 (back from the speed test) shows the result.
                        problemDetailSpinner.setSelection(problemDetailPosition, false);
                        // Shown only after its adapter, listener and selection are in place.
                        problemDetailSpinner.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // Type 2 has no detail list and goes straight to the extra-detail fields.
                        problemDetailSpinner.setVisibility(View.GONE);
                        helpLinkText.setVisibility(View.GONE);
                        extraDetailContainer.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        if (extraAdapter == null) {
                            String[] faultDetails = getResources().getStringArray(R.array.fault_problem_details);
                            extraAdapter = new SpinnerAdapter(getActivity(),
                                    R.layout.item_spinner_dropdown, faultDetails);
                            extraAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                        }
                        // Here the saved detail is set before the listener is attached. This
                        // listener only records the position and changes no views.
                        problemDetailSpinner.setAdapter(extraAdapter);
                        problemDetailSpinner.setSelection(problemDetailPosition, false);
                        problemDetailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                problemDetailPosition = position;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                        problemDetailSpinner.setVisibility(View.VISIBLE);
                        helpLinkText.setVisibility(View.GONE);
                        extraDetailContainer.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                    default:
                        // Position 0, or any unexpected one, hides every optional part.
                        problemDetailSpinner.setVisibility(View.GONE);
                        helpLinkText.setVisibility(View.GONE);
                        extraDetailContainer.setVisibility(View.GONE);
                        break;
                }

                // set the problem type position
                problemTypePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Restores the type chosen before the view was rebuilt, together with the detail below.
        // Passing false to setSelection turns off the selection animation.
        problemTypeSpinner.setSelection(problemTypePosition, false);
        problemDetailSpinner.setSelection(problemDetailPosition, false);
    }

    /**
     * Wires the submit button. A valid submit saves the contact details, then either sends the
     * report or, with no token held, starts account selection.
     */
    private void setupSubmitButton() {
        Button submitBtn = (Button) rootView.findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate inputs
                if (validateInput()) {
                    // input validated properly
                    preferences.setFeedbackContactName(contactNameInput.getText().toString());
                    // Saved with the name above so the next setupViews can pre-fill both fields.
                    preferences.setFeedbackContactTel(contactTelInput.getText().toString());
                    String senderName = contactNameInput.getText().toString();
                    String message = problemDescriptionInput.getText().toString();
                    String fullMessage = "Customer Phone Number : " + customerMobileNo;
                    fullMessage += "\nContact name : " + senderName;
                    fullMessage += "\nContact tel : " + contactTelInput.getText().toString();

                    switch (problemTypeSpinner.getSelectedItemPosition()) {
                        case 1:
                            fullMessage += "\nDeclared" + getString(R.string.speed_usage_problem);
                            switch (problemDetailSpinner.getSelectedItemPosition()) {
                                case 1:
                                    fullMessage += "\nProblem : " + getString(R.string.slow_internet);
                                    break;
                                case 2:
                                    fullMessage += "\nProblem : " + getString(R.string.speed_slower);
                                    break;
                            }
                            break;
                        case 2:
                            fullMessage += "\nDeclared" + getString(R.string.service_usage_problem);
                            break;
                        case 3:
                            fullMessage += "\nDeclared" + getString(R.string.hardware_usage_problem);
                            break;
                        default:
                            fullMessage += "\nNo problem selected";
                            break;
                    }

                    fullMessage += "\nProblem Detail : " + message;

                    // Created on every valid submit, but only executed when a token is held. The
                    // GmailAuthCallback it is given is bound to this fragment.
                    SendMailTask sendMailTask = new SendMailTask(new GmailAuthCallback(ReportUsageProblemDetailFragment.this));
                    // The field token comes either from preferences in onCreate or from
                    // requestGmailToken.
                    if (!TextUtils.isEmpty(gmailOauthToken)) {

                        // params: problem type, problem detail, problem description, contact name, contact tel
                        sendMailTask.execute(problemTypeAdapter.getItem(problemTypePosition),
                                problemDetailSpinner.getVisibility() == View.VISIBLE && problemDetailSpinner.getSelectedItemPosition() > 0 ? problemDetailSpinner.getSelectedItem().toString() : "",
                                TextUtils.isEmpty(message.trim()) ? "-" : message.trim(), senderName.trim(), contactTelInput.getText().toString().trim());
                        // send GA event
                        String gaAction = getString(R.string.ga_event_report_usage_problem);
                        // Built from the saved positions. For example, type 3 with detail 2 gives
                        // the report action + "_" + the hardware name + "_" + the
                        // unable-to-extend-wire name. Detail positions not listed add nothing.
                        switch (problemTypePosition) {
                            case 1:
                                gaAction += "_" + getString(R.string.ga_event_speed_problem);
                                switch (problemDetailPosition) {
                                    case 1:
                                        gaAction += "_" + getString(R.string.ga_event_slow_internet);
                                        break;
                                    case 2:
                                        gaAction += "_" + getString(R.string.ga_event_internet_slower_than_speed);
                                        break;
                                }
                                break;
                            case 2:
                                gaAction += "_" + getString(R.string.ga_event_service_problem);
                                break;
                            case 3:
                                gaAction += "_" + getString(R.string.ga_event_hardware_problem);
                                switch (problemDetailPosition) {
                                    case 1:
                                        gaAction += "_" + getString(R.string.ga_event_router_original_lamp_failure);
                                        break;
                                    case 2:
                                        gaAction += "_" + getString(R.string.ga_event_unable_to_extend_wire);
                                        break;
                                    case 3:
                                        gaAction += "_" + getString(R.string.ga_event_fiber_cable_damaged);
                                        break;
                                }
                                break;
                        }
                        // The customer's number is sent as the event label.
                        GATrackerHelper.sendEvent(getString(R.string.ga_category_report), gaAction, customerMobileNo);

                    } else {
                        // Nothing is sent on this path. Once a token has been fetched, the user
                        // has to submit again.
                        chooseGoogleAccount();
                    }
                }
            }
        });
    }

    /**
     * Opens the system account chooser limited to "com.google" accounts. The fourth argument,
     * true, shows the chooser even when only one account exists. The choice comes back to
     * onActivityResult under request code 1234.
     */
    final void chooseGoogleAccount() {

        Intent intent = AccountManager.newChooseAccountIntent
                (null, null, new String[]{"com.google"}, true, null, null, null, null);

        startActivityForResult(intent, 1234);
    }

    /**
     * Reuses one loading dialog across calls. Passing the activity lets AccountManager show its
     * own consent screen. With a null handler, the callback runs on the main thread.
     */
    private void requestGmailToken(String emailAddress, String accType) {
        if (loadingDialog == null) {
            loadingDialog = UiHelper.showLoading(getActivity());
        } else {
            loadingDialog.show();
        }
        Account account = new Account(emailAddress, accType);
        // An "oauth2:" prefix followed by the scope URL asks AccountManager for an OAuth2 token
        // with that scope.
        String scopes = "oauth2:https://mail.google.com/";

        accountManager.getAuthToken(account, scopes, null, getActivity(), new AccountManagerCallback<Bundle>() {
            @Override
            public void run(AccountManagerFuture<Bundle> future) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                }

                try {
                    // getResult throws if the request was cancelled, failed in the authenticator,
                    // or hit an I/O error. Each of these is caught and ignored, so the earlier
                    // token and account values stay unchanged.
                    Bundle bundle = future.getResult();
                    gmailAccountName = bundle.getString(AccountManager.KEY_ACCOUNT_NAME);
                    accountType = bundle.getString(AccountManager.KEY_ACCOUNT_TYPE);
                    gmailOauthToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
                    // store in shared pref
                    preferences.setGmailOauthToken(gmailOauthToken);
                    preferences.setSelectedGmailAccount(gmailAccountName);

                } catch (OperationCanceledException e) {
                } catch (AuthenticatorException e) {
                } catch (IOException e) {
                }
            }
        }, null);
    }

    /**
     * Invalidates the cached token first, so the following getAuthToken call fetches a new one
     * instead of returning the same value. The account name comes from preferences.
     */
    final void retryGmailAuth() {
        accountManager.invalidateAuthToken("com.google", gmailOauthToken);
        requestGmailToken(preferences.getSelectedGmailAccount(), "com.google");
    }

    /**
     * Marks every invalid field, keeping as focusView the first one found in this order: type,
     * detail or help link, name, tel. It then scrolls to that field and shows one alert.
     */
    final boolean validateInput() {
        boolean valid = true;
        View focusView = null;

        if (problemTypeSpinner.getSelectedItemPosition() == 0) {
            focusView = problemTypeSpinner;
            problemTypeSpinner.setActivated(true);
            valid = false;
        } else {
            problemTypeSpinner.setActivated(false);
        }

        // Type 1 needs a detail. Detail 2 also needs a speed test result, and when it is missing
        // the help link is marked instead of the spinner.
        if (problemTypeSpinner.getSelectedItemPosition() == 1) {
            if (problemDetailSpinner.getSelectedItemPosition() == 0) {
                if (focusView == null) focusView = problemDetailSpinner;
                problemDetailSpinner.setActivated(true);
                valid = false;
            } else {
                if (problemDetailSpinner.getSelectedItemPosition() == 2) {
                    if (speedTestResult == null) {
                        if (focusView == null) focusView = helpLinkText;
                        helpLinkText.setActivated(true);
                        valid = false;
                    } else {
                        helpLinkText.setActivated(false);
                    }
                } else {
                    problemDetailSpinner.setActivated(false);
                }
            }
        } else {
            // Type 3 needs a detail. Type 2 needs none.
            if (problemTypeSpinner.getSelectedItemPosition() == 3) {
                if (problemDetailSpinner.getSelectedItemPosition() == 0) {
                    if (focusView == null) focusView = problemDetailSpinner;
                    problemDetailSpinner.setActivated(true);
                    valid = false;
                } else {
                    problemDetailSpinner.setActivated(false);
                }
            }
        }

        if (TextUtils.isEmpty(contactNameInput.getText().toString().trim())) {
            if (focusView == null) focusView = contactNameInput;
            contactNameInput.setActivated(true);
            valid = false;
        } else {
            contactNameInput.setActivated(false);
        }

        if (TextUtils.isEmpty(contactTelInput.getText().toString().trim())) {
            if (focusView == null) focusView = contactTelInput;
            contactTelInput.setActivated(true);
            valid = false;
        } else {
            contactTelInput.setActivated(false);
        }

        if (!valid) {
            if (focusView != null) {
                // Scrolls so the first invalid view sits 20dp, converted by UiHelper, below the
                // top of the scroll area.
                scrollView.scrollTo(0, Math.round(focusView.getTop() - UiHelper.convertDpToPixel(20, getActivity())));
            }
            UiHelper.alertMsg(getString(R.string.error), getString(R.string.error_empty_invalid_field), getActivity());
        }

        return valid;
    }

    /**
     * EventBus calls this for each SpeedTestAccepted posted while this fragment is registered. A
     * newer result replaces the old one.
     */
    public void onEvent(SpeedTestAccepted event) {
        speedTestResult = event;
    }
}
