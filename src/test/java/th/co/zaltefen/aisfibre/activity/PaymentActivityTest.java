/*
 * Covers payment from the home entry through to the bill, and where back leads. shown idles the
 * main looper so pending fragment transactions commit before the fragment in container is read.
 * The tests expect the sign-in fragment first, the customer info fragment after signIn, the
 * profile stored in AppData, and the loaded customer name. Back must pop a payment channel to the
 * bill, but finish the activity from the sign-in screen and from the bill itself.
 */
package th.co.zaltefen.aisfibre.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.zaltefen.aisfibre.BillStandIn.awaitLoaded;
import static th.co.zaltefen.aisfibre.BillStandIn.billScreen;
import static th.co.zaltefen.aisfibre.BillStandIn.signIn;
import static th.co.zaltefen.aisfibre.BillStandIn.text;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.co.zaltefen.aisfibre.BillStandIn;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.fragments.PaymentCustomerInfoFragment;
import th.co.zaltefen.aisfibre.fragments.PaymentLinkMpayFragment;
import th.co.zaltefen.aisfibre.fragments.PaymentSigninFragment;
import th.co.zaltefen.aisfibre.utils.AppData;

/** Payment sign-in from the home screen, and where back goes from each payment screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    @Rule
    public BillStandIn standIn = new BillStandIn();

    /**
     * Idle first, because fragment commits are posted; reading container earlier would return the
     * previous fragment.
     */
    static Fragment shown(PaymentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void signInFromHomeStoresTheProfileAndOpensTheBill() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.payment_btn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Built from the intent home started, so the activity sees exactly what home passed.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertTrue(shown(payment) instanceof PaymentSigninFragment);

        signIn(payment, "8812345678", 1, "1101700230708");
        assertTrue(shown(payment) instanceof PaymentCustomerInfoFragment);
        // Sign-in stores the profile as entered, with number and ID unchanged.
        assertEquals("8812345678", AppData.getInstance().getLoginProfile().getAisFibreOrMobileNo());
        assertEquals("1101700230708", AppData.getInstance().getLoginProfile().getIdCardNo());
        // The name is checked only after awaitLoaded returns; checking earlier could see the view
        // before it is filled.
        awaitLoaded();
        assertEquals("Somchai Jaidee", text(payment, R.id.text_customer_name));
    }

    @Test
    public void backPopsChannelsAndClosesFromTheEntryScreens() {
        PaymentActivity fromSignIn = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        fromSignIn.onBackPressed();
        assertTrue(fromSignIn.isFinishing());

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        signIn(payment, "8812345678", 1, "1101700230708");
        // Called for its idle, so the customer info fragment is committed before loading is
        // awaited.
        shown(payment);
        awaitLoaded();
        payment.findViewById(R.id.rl_mpay).performClick();
        assertTrue(shown(payment) instanceof PaymentLinkMpayFragment);
        payment.onBackPressed();
        assertTrue(shown(payment) instanceof PaymentCustomerInfoFragment);
        // Back from a channel pops to the bill and leaves the activity running.
        assertFalse(payment.isFinishing());
        // the bill does not go back to the sign-in
        payment.onBackPressed();
        assertTrue(payment.isFinishing());

        // A bill screen obtained through billScreen must also finish on back.
        PaymentActivity signedIn = billScreen("8812345678", "1101700230708");
        signedIn.onBackPressed();
        assertTrue(signedIn.isFinishing());
    }
}
