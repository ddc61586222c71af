/*
 * Tests the free Wi-Fi sign-in form of FreeWifiActivity against a local WebService, whose URL
 * reaches the app through the fibrenet.api.url system property. Each test starts the service,
 * clears app data, builds the activity, and keeps the form fragment and its ID-type spinner.
 * submit() fills in the fields, taps next, polls until the loading dialog closes, and returns the
 * latest alert. The first test covers the ID-type input rules and the local field check; the
 * second covers the server's mismatch, unknown, update and no-answer replies, each of which leaves
 * the user on the form.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.WebService;
import th.co.zaltefen.aisfibre.Constants;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.FreeWifiActivity;
import th.co.zaltefen.aisfibre.utils.AppData;

/** The free Wi-Fi sign-in: the ID-type switch, the field rules and the profile check's other answers. */
@RunWith(RobolectricTestRunner.class)
public class RequestFreeWifiFragmentTest {
    /**
     * A new WebService for each test instance.
     */
    private final WebService web = new WebService();
    private FreeWifiActivity activity;
    private RequestFreeWifiFragment form;
    private Spinner type;

    @Before
    public void open() throws Exception {
        web.start(0);
        // url() is read only after start(0) has chosen the port.
        System.setProperty("fibrenet.api.url", web.url());
        // Clears any login profile left over, which the final null check of the second test relies
        // on.
        AppData.getInstance().clearAppData();
        activity = Robolectric.buildActivity(FreeWifiActivity.class).setup().get();
        form = (RequestFreeWifiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        type = activity.findViewById(R.id.id_card_type_spinner);
    }

    @After
    public void stop() {
        web.stop();
        // Clears the property so later test classes don't use a stopped service.
        System.clearProperty("fibrenet.api.url");
    }

    private void select(int position) {
        // idle() lets the spinner's selection listener run, which changes the ID field's input
        // rules.
        type.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits and waits for the answer; returns the alert shown. */
    private AlertDialog submit(String number, int idType, String id) throws InterruptedException {
        form.customerIdInput.setText(number);
        select(idType);
        form.idCardInput.setText(id);
        activity.findViewById(R.id.next).performClick();
        // The wait is capped at 250 × 20 ms, about 5 s.
        for (int i = 0; i < 250 && form.loadingDialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(form.loadingDialog.isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void idTypeSwitchesTheFieldBetweenThirteenDigitsAndFreeText() {
        form.idCardInput.setText("AB-123");
        // Type 1 clears the field and makes it numeric: the 15 digits typed next are cut to 13.
        select(1);
        assertEquals("", form.idCardInput.getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, form.idCardInput.getInputType());
        form.idCardInput.setText("110170023070899");
        assertEquals("1101700230708", form.idCardInput.getText().toString());

        form.idCardInput.setText("1101700230709");
        // A customer number starting with 78 and an ID differing from a valid one only in its last
        // digit: both fields are marked, the warning is shown and no request starts.
        form.customerIdInput.setText("7812345678");
        activity.findViewById(R.id.next).performClick();
        assertTrue(form.customerIdInput.isActivated());
        assertTrue(form.idCardInput.isActivated());
        assertEquals(activity.getString(R.string.register_warning), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(form.loadingDialog);

        // Type 2 switches the field to free text, keeps its current content, and caps input at 30
        // characters.
        select(2);
        assertEquals(InputType.TYPE_CLASS_TEXT, form.idCardInput.getInputType());
        assertEquals("1101700230709", form.idCardInput.getText().toString());
        form.idCardInput.setText("AA1234567-AA1234567-AA1234567-AA1234567");
        assertEquals(30, form.idCardInput.length());
    }

    @Test
    public void mismatchUnknownUpdateAndNoAnswerAlertAndStayOnTheForm() throws Exception {
        assertEquals(activity.getString(R.string.auth_cid_mismatch), message(submit("8812345678", 1, "3100500412344")));
        assertEquals(activity.getString(R.string.login_default_error), message(submit("8811111111", 2, "AA1234567")));

        // A minimum app version of 30 makes the service ask for an update; the alert's button
        // opens the store page.
        web.setMinAppVersion("30");
        AlertDialog update = submit("8812345678", 1, "1101700230708");
        assertEquals(activity.getString(R.string.err_check_version_desc), message(update));
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constants.AIS_FIBRE_PLAYSTORE_URL, store.getDataString());

        // With the service stopped, the general backend alert is shown, no profile is stored, and
        // the form stays in place.
        web.stop();
        assertEquals(activity.getString(R.string.backend_failure_general_message), message(submit("8812345678", 1, "1101700230708")));
        assertNull(AppData.getInstance().getLoginProfile());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RequestFreeWifiFragment);
    }
}
