/*
 * Checks the update prompt raised when the web service demands a newer app version, both on the
 * free Wi-Fi screen and on the payment sign-in and bill screens. The BillStandIn rule supplies the
 * web service and helpers for alerts, loading, signing in and opening the bill.
 * assertUpdateOpensTheStore checks the dialog's text and that it can't be cancelled, clicks its
 * button, and expects a view intent for the store address.
 */
package th.co.zaltefen.aisfibre.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static th.co.zaltefen.aisfibre.BillStandIn.alert;
import static th.co.zaltefen.aisfibre.BillStandIn.awaitLoaded;
import static th.co.zaltefen.aisfibre.BillStandIn.message;
import static th.co.zaltefen.aisfibre.BillStandIn.signIn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.co.zaltefen.aisfibre.BillStandIn;
import th.co.zaltefen.aisfibre.Constants;
import th.co.zaltefen.aisfibre.activity.FreeWifiActivity;
import th.co.zaltefen.aisfibre.activity.PaymentActivity;

/** A 501 answer asks for the update, and the dialog's button opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppClickListenerTest {
    @Rule
    public BillStandIn standIn = new BillStandIn();

    private static void assertUpdateOpensTheStore(Activity activity) {
        AlertDialog update = alert();
        // The English text is compared word for word, so the check runs in the default locale.
        assertEquals("A new version of the app is available. Please update to continue.", message(update));
        assertFalse(shadowOf(update).isCancelable());

        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() lets the click handler run, so the started intent has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constants.AIS_FIBRE_PLAYSTORE_URL, store.getDataString());
    }

    @Test
    public void a501AnswerAsksForTheUpdateWhoseButtonOpensTheStorePage() {
        // A minimum version of 30 makes the service answer 501, as the comment below notes.
        standIn.web.setMinAppVersion("30");
        // signed in: free Wi-Fi registers the account at once, and the web service answers 501
        AppData.getInstance().setLoginProfile(new UserProfile("8812345678", "1101700230708"));
        FreeWifiActivity wifi = Robolectric.buildActivity(FreeWifiActivity.class).setup().get();
        awaitLoaded();
        assertUpdateOpensTheStore(wifi);
    }

    @Test
    public void paymentSignInAndBillAskForTheUpdateOn501() {
        standIn.web.setMinAppVersion("30");
        PaymentActivity signInScreen = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        signIn(signInScreen, "8812345678", 1, "1101700230708");
        // A failed sign-in stores no profile.
        assertNull(AppData.getInstance().getLoginProfile());
        assertUpdateOpensTheStore(signInScreen);

        // The bill screen opened by BillStandIn must show the same prompt.
        PaymentActivity bill = BillStandIn.billScreen("8812345678", "1101700230708");
        assertUpdateOpensTheStore(bill);
    }
}
