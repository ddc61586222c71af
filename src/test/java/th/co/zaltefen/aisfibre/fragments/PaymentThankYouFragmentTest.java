/*
 * Checks that PaymentThankYouFragment can be placed in PaymentActivity's container, and that it
 * shows its message as the first child of its root view.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.PaymentActivity;
import th.co.zaltefen.aisfibre.utils.AppData;

/** Nothing shows the thank-you screen, but it opens in the payment screen's container. */
@RunWith(RobolectricTestRunner.class)
public class PaymentThankYouFragmentTest {

    @Test
    public void opensInThePaymentContainer() {
        // Clears saved data first, so the activity starts from its default state whatever logins
        // other tests left behind.
        AppData.getInstance().clearAppData();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        PaymentThankYouFragment thanks = new PaymentThankYouFragment();
        payment.getSupportFragmentManager().beginTransaction().replace(R.id.container, thanks).commit();
        // The replace is committed asynchronously; idling the main looper runs it, so the
        // fragment's view exists and is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(thanks.getView().isShown());
        assertEquals("Thank you for your payment.", ((TextView) ((ViewGroup) thanks.getView()).getChildAt(0)).getText().toString());
    }
}
