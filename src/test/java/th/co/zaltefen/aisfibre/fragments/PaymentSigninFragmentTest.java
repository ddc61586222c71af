/*
 * Tests the payment sign-in fragment inside PaymentActivity. marked reads the activated flag of
 * the customer number, ID type and ID fields, and each test submits through BillStandIn.signIn,
 * passing the number, the spinner index and the ID, then reads the alert. The field rules are
 * checked before any request. An answer that does not verify the account, a missing answer, and
 * leaving the screen during the request each leave no stored login or show nothing. The last test
 * reaches into Constants' shared date formatter by reflection to force a local hour of zero.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static th.co.zaltefen.aisfibre.BillStandIn.alert;
import static th.co.zaltefen.aisfibre.BillStandIn.leaveThenFail;
import static th.co.zaltefen.aisfibre.BillStandIn.message;
import static th.co.zaltefen.aisfibre.BillStandIn.signIn;
import static th.co.zaltefen.aisfibre.BillStandIn.silentServer;

import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import th.co.zaltefen.aisfibre.BillStandIn;
import th.co.zaltefen.aisfibre.Constants;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.PaymentActivity;
import th.co.zaltefen.aisfibre.utils.AppData;

/** The payment sign-in's field rules and the answers that do not open the bill. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSigninFragmentTest {
    @Rule
    public BillStandIn standIn = new BillStandIn();

    /**
     * Returns three characters in the order customer number, ID type, ID number; x means the view
     * is activated, which is how a bad field is marked.
     */
    private static String marked(PaymentActivity a) {
        int[] ids = {R.id.edt_customer_id, R.id.spinner_id_type, R.id.edt_identification};
        String marks = "";
        for (int id : ids) {
            marks += a.findViewById(id).isActivated() ? "x" : "-";
        }
        return marks;
    }

    @Test
    public void everyBadFieldIsMarkedUnderOneAlert() {
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        signIn(a, "7712345678", 0, "");
        // Everything fails at once: a number starting with 77, type index 0 and an empty ID mark
        // all three fields, yet only one dialog is shown.
        assertEquals("xxx", marked(a));
        assertEquals("Please fill in the marked fields correctly.", message(alert()));
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // type 1 (ID card) checks the 13th digit; another type takes any text
        alert().dismiss();
        // Here only the ID is wrong: type 1 checks the last digit, and ...0709 fails that check.
        // Two shown dialogs in total means this submit added exactly one.
        signIn(a, "8912345678", 1, "1101700230709");
        assertEquals("--x", marked(a));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        alert().dismiss();
        // The same ID with type 2 passes every field rule, so this alert comes from the answer to
        // the request, not from the field checks.
        signIn(a, "8812345678", 2, "1101700230709");
        assertEquals("---", marked(a));
        assertEquals("Your account could not be verified.", message(alert()));
    }

    @Test
    public void notSubscribedAndNoAnswerAlertAndStayOnTheSignIn() {
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // All fields pass; the answer's alert leaves getLoginProfile null, so a sign-in that fails
        // stores nothing.
        signIn(a, "8955566677", 1, "5701200345678");
        assertEquals("Your account could not be verified.", message(alert()));
        assertNull(AppData.getInstance().getLoginProfile());

        alert().dismiss();
        // Loopback port 1 gives no answer, so the server-error alert shows and the sign-in
        // fragment stays in the container.
        System.setProperty("fibrenet.api.url", "http://127.0.0.1:1");
        signIn(a, "8812345678", 1, "1101700230708");
        assertEquals("Server error. Please try again later.", message(alert()));
        assertNull(AppData.getInstance().getLoginProfile());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentSigninFragment);
        assertFalse(a.isFinishing());
    }

    @Test
    public void leavingBeforeTheAnswerShowsNothingLater() throws Exception {
        ServerSocket server = silentServer();
        ActivityController<PaymentActivity> screen = Robolectric.buildActivity(PaymentActivity.class).setup();
        PaymentActivity a = screen.get();
        ((TextView) a.findViewById(R.id.edt_customer_id)).setText("8812345678");
        ((Spinner) a.findViewById(R.id.spinner_id_type)).setSelection(1);
        ((TextView) a.findViewById(R.id.edt_identification)).setText("1101700230708");
        // The submit starts the request against silentServer's socket; leaveThenFail then takes
        // the screen away before the failure, and no alert may follow.
        a.findViewById(R.id.btn_submit).performClick();
        leaveThenFail(screen, server);
        assertNull(alert());
    }

    /** The request's transaction id is the local time to the second, hours 00 to 23. */
    @Test
    public void theHourAfterMidnightIsHourZeroInTheTransactionId() throws Exception {
        // transactionDateFormat is a private static formatter used for every transaction id, so
        // its zone is saved here and restored in finally for the tests that follow.
        Field field = Constants.class.getDeclaredField("transactionDateFormat");
        field.setAccessible(true);
        SimpleDateFormat format = (SimpleDateFormat) field.get(null);
        TimeZone zone = format.getTimeZone();
        try {
            // a zone where it is now just past midnight
            int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
            // The offset cancels the current UTC hour. At UTC hour 5 the offset is -5 h, giving
            // local hour 0; at UTC hour 20 it is +4 h, giving local hour 24, which is 0. Offsets
            // stay between -12 and +11 hours.
            format.setTimeZone(new SimpleTimeZone((utcHour <= 12 ? -utcHour : 24 - utcHour) * 3600000, "midnight"));
            String id = Constants.getTransactionId();
            // Characters 8 and 9 of the id hold the hour; they must read 00, which a 1-to-24 or a
            // 12-hour pattern would not give.
            assertEquals(id, "00", id.substring(8, 10));
        } finally {
            format.setTimeZone(zone);
        }
    }
}
