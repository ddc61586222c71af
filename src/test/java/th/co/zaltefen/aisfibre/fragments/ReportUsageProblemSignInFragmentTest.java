/*
 * Covers the sign-in step of ReportProblemActivity, opened each time from MainActivity's report
 * button with AppData cleared. fill types the customer number, picks an ID type, lets the
 * spinner's listener run, types the ID and submits. The tests then read the activated marks, the
 * alert, the ID field's input type and text, and which fragment fills the container. A sign-in
 * that passes is kept as AppData's login profile and opens ReportUsageProblemDetailFragment, also
 * on a later visit.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.MainActivity;
import th.co.zaltefen.aisfibre.activity.ReportProblemActivity;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UserProfile;

/** Signing in to report a problem. */
@RunWith(RobolectricTestRunner.class)
public class ReportUsageProblemSignInFragmentTest {
    private Activity report;

    @Before
    public void openFromHome() {
        // Clearing saved data makes the sign-in fragment, not the form, the first screen.
        AppData.getInstance().clearAppData();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.report_problem_btn).performClick();
        // The report activity is built from the intent the home button actually started, not from
        // a new one.
        Intent next = shadowOf(home).getNextStartedActivity();
        report = Robolectric.buildActivity(ReportProblemActivity.class, next).setup().get();
    }

    private void fill(String customer, int idType, String id) {
        ((EditText) report.findViewById(R.id.edt_customer_id)).setText(customer);
        ((Spinner) report.findViewById(R.id.spinner_id_type)).setSelection(idType);
        // Idling after the type is picked lets its selection listener run before the ID is typed,
        // so the ID text goes through the input type that the chosen type sets.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) report.findViewById(R.id.edt_identification)).setText(id);
        report.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object current() {
        return ((ReportProblemActivity) report).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void validNumbersAreKeptAsTheLoginAndOpenTheForm() {
        assertTrue(current() instanceof ReportUsageProblemSignInFragment);
        fill("8812345678", 1, "1101700230708");
        assertTrue(current() instanceof ReportUsageProblemDetailFragment);
        UserProfile login = AppData.getInstance().getLoginProfile();
        assertEquals("8812345678", login.getAisFibreOrMobileNo());
        assertEquals("1101700230708", login.getIdCardNo());
        // A later visit with the login kept opens the form directly.
        ReportProblemActivity again = Robolectric.buildActivity(ReportProblemActivity.class).setup().get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReportUsageProblemDetailFragment);
    }

    @Test
    public void everyBadFieldIsMarkedWithOneAlert() {
        // An empty number, type index 0 and an empty ID mark all three fields, under one alert
        // that shows the empty-or-invalid message.
        fill("", 0, "");
        assertTrue(report.findViewById(R.id.edt_customer_id).isActivated());
        assertTrue(report.findViewById(R.id.spinner_id_type).isActivated());
        assertTrue(report.findViewById(R.id.edt_identification).isActivated());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(report.getString(R.string.error_empty_invalid_field),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // 77 is no customer prefix; an ID card number needs its check digit (8 here), and holds 13 digits.
        fill("7712345678", 1, "11017002307091");
        EditText id = report.findViewById(R.id.edt_identification);
        assertEquals("1101700230709", id.getText().toString());
        // Type 1 makes the ID field numeric.
        assertEquals(InputType.TYPE_CLASS_NUMBER, id.getInputType() & InputType.TYPE_MASK_CLASS);
        assertTrue(report.findViewById(R.id.edt_customer_id).isActivated());
        // A chosen type clears the spinner's mark, while the number and the ID stay marked; a
        // second dialog in total means this submit showed exactly one.
        assertFalse(report.findViewById(R.id.spinner_id_type).isActivated());
        assertTrue(id.isActivated());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(current() instanceof ReportUsageProblemSignInFragment);

        // A passport number is free text with no check digit.
        fill("8900011122", 2, "AA1234567");
        // Switching to type 2 turns the same field into text input; the ID of letters and digits
        // passes, opens the form and becomes the login's ID.
        assertEquals(InputType.TYPE_CLASS_TEXT, id.getInputType() & InputType.TYPE_MASK_CLASS);
        assertTrue(current() instanceof ReportUsageProblemDetailFragment);
        assertEquals("AA1234567", AppData.getInstance().getLoginProfile().getIdCardNo());
    }
}
