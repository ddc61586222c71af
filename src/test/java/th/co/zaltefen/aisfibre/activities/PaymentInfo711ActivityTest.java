/*
 * Checks that choosing the shop counter channel on the bill screen opens PaymentInfo711Activity,
 * and that the reference it shows, as text and as a barcode, is built from the entered number.
 */
package th.co.zaltefen.aisfibre.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static th.co.zaltefen.aisfibre.BillStandIn.barcode;
import static th.co.zaltefen.aisfibre.BillStandIn.billScreen;
import static th.co.zaltefen.aisfibre.BillStandIn.text;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.co.zaltefen.aisfibre.BillStandIn;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.PaymentActivity;

/** The shop counter's reference, from the bill screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentInfo711ActivityTest {
    /**
     * The BillStandIn rule wraps each test, and billScreen, text and barcode come from the same
     * class.
     */
    @Rule
    public BillStandIn standIn = new BillStandIn();

    @Test
    public void showsTheBillReferenceAsTextAndBarcode() throws Exception {
        PaymentActivity bill = billScreen("8812345678", "1101700230708");
        bill.findViewById(R.id.rl_7_11_mobile).performClick();
        // getNextStartedActivity takes the intent the click started, and that same intent builds
        // the next activity, so it gets whatever extras the bill screen put in it.
        Intent intent = shadowOf(bill).getNextStartedActivity();
        assertEquals(PaymentInfo711Activity.class.getName(), intent.getComponent().getClassName());

        Activity shop = Robolectric.buildActivity(PaymentInfo711Activity.class, intent).setup().get();
        // Worked example: number 8812345678 is shown as 880012345678, the same digits with two
        // zeros inserted after the leading 88, and the text and the barcode must agree.
        assertEquals("880012345678", text(shop, R.id.bill_ref_text));
        assertEquals("880012345678", barcode(shop, R.id.bill_ref_barcode_image));
    }
}
