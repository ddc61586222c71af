/*
 * Tests the bill screen of PaymentActivity, opened with BillStandIn's helpers: billScreen opens
 * the screen for a customer number and ID, text reads a view's text, and alert and message give
 * the current alert and its text. The tests check the amounts shown, the state of the four payment
 * channels, the older-bills toggle, the alert when no answer comes, and that nothing is shown when
 * the screen is left before an answer. The last two tests call
 * PaymentCustomerInfoFragment.getCurrentBill, getOldBill and BillItemAdapter directly, with no
 * screen.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static th.co.zaltefen.aisfibre.BillStandIn.alert;
import static th.co.zaltefen.aisfibre.BillStandIn.billScreen;
import static th.co.zaltefen.aisfibre.BillStandIn.leaveThenFail;
import static th.co.zaltefen.aisfibre.BillStandIn.message;
import static th.co.zaltefen.aisfibre.BillStandIn.silentServer;
import static th.co.zaltefen.aisfibre.BillStandIn.text;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import th.co.zaltefen.aisfibre.BillStandIn;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.PaymentActivity;
import th.co.zaltefen.aisfibre.adapter.BillItemAdapter;
import th.co.zaltefen.aisfibre.model.BillItem;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UserProfile;

/** The bill, its older bills, the channels live or greyed, and the failure alert. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCustomerInfoFragmentTest {
    /**
     * JUnit applies this rule around every test in the class, so each billScreen call below runs
     * under it.
     */
    @Rule
    public BillStandIn standIn = new BillStandIn();

    /**
     * ROWS and LABELS are parallel arrays: index i of each names the clickable row and the label
     * of the same channel, so their orders must change together.
     */
    private static final int[] ROWS = {R.id.rl_7_11_mobile, R.id.rl_counter_service, R.id.rl_mpay, R.id.rl_credit_card};
    private static final int[] LABELS = {R.id.textView7_11, R.id.text_counter_service, R.id.text_mpay, R.id.text_credit_card};

    /** One letter a channel: L live (listened to, not grey), G greyed out (grey, not listened to). */
    private static String channels(PaymentActivity a) {
        String states = "";
        for (int i = 0; i < ROWS.length; i++) {
            // A channel counts as grey only when its label's text colour is exactly 0xFF9E9E9E;
            // any other colour counts as not grey.
            boolean grey = ((TextView) a.findViewById(LABELS[i])).getCurrentTextColor() == 0xFF9E9E9E;
            boolean live = a.findViewById(ROWS[i]).hasOnClickListeners();
            // A row that is both live and grey, or neither, gives '?', so a channel left half
            // updated fails the comparison instead of passing as L or G.
            states += live && !grey ? "L" : grey && !live ? "G" : "?";
        }
        return states;
    }

    @Test
    public void billShowsAmountsDueDateAndOlderBillsUnderTheToggle() {
        PaymentActivity a = billScreen("8812345678", "1101700230708");
        assertEquals("Somchai Jaidee", text(a, R.id.text_customer_name));
        assertEquals("21 Mar 2025", text(a, R.id.text_due_date));
        assertEquals("642.00", text(a, R.id.text_total_balance));
        // the current invoice's total, not the balance of all bills (963.50)
        assertEquals("642.00", text(a, R.id.txt_invoice_total));
        // While a balance is owed, all four channels take clicks and keep their normal label
        // colour.
        assertEquals("LLLL", channels(a));

        View details = a.findViewById(R.id.ln_bill_details_container);
        // The older bills start hidden; one click on btn_show_bill shows them and relabels the
        // button, and a second click restores both.
        assertEquals(View.GONE, details.getVisibility());
        a.findViewById(R.id.btn_show_bill).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("Hide older bills", text(a, R.id.btn_show_bill));
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.ln_old_bills_container);
        String shown = "";
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown += ((TextView) rows.getChildAt(i).findViewById(R.id.bill_item_date)).getText() + " "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.bill_item_amount)).getText() + "; ";
        }
        // Each row joins its date and amount, and the two older bills come latest first; their
        // amounts plus the current bill give the 963.50: 642.00 + 321.50 + 0.00.
        assertEquals("21 Feb 2025 321.50; 21 Jan 2025 0.00; ", shown);
        a.findViewById(R.id.btn_show_bill).performClick();
        assertEquals(View.GONE, details.getVisibility());
        assertEquals("Show older bills", text(a, R.id.btn_show_bill));
    }

    @Test
    public void channelsAreGreyedWhenNothingIsOwedOrThereIsNoBill() {
        PaymentActivity paid = billScreen("8987654321", "3100500412344");
        assertEquals("0.00", text(paid, R.id.text_total_balance));
        assertEquals("749.00", text(paid, R.id.txt_invoice_total));
        // The channels follow the balance owed, not the invoice: 0.00 owed greys all four even
        // though the invoice total is 749.00.
        assertEquals("GGGG", channels(paid));

        PaymentActivity noBill = billScreen("8800011122", "AA1234567");
        // With no bill, the due date shows a dash and the invoice total falls back to 0.00.
        assertEquals("-", text(noBill, R.id.text_due_date));
        assertEquals("0.00", text(noBill, R.id.txt_invoice_total));
        assertEquals("GGGG", channels(noBill));
    }

    @Test
    public void noAnswerAlerts() {
        // Points the API URL property at loopback port 1 before the screen opens, so the bill
        // request gets no answer; the alert must show while the activity stays open.
        System.setProperty("fibrenet.api.url", "http://127.0.0.1:1");
        PaymentActivity a = billScreen("8812345678", "1101700230708");
        assertEquals("Server error. Please try again later.", message(alert()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void leavingBeforeTheAnswerShowsNothingLater() throws Exception {
        // The login profile is set by hand because the screen is built directly, and leaveThenFail
        // is given both the screen and silentServer's socket; once the screen is left, alert()
        // must stay null.
        ServerSocket server = silentServer();
        AppData.getInstance().setLoginProfile(new UserProfile("8812345678", "1101700230708"));
        leaveThenFail(Robolectric.buildActivity(PaymentActivity.class).setup(), server);
        assertNull(alert());
    }

    private static BillItem due(String date) {
        BillItem item = new BillItem();
        item.setPmPaymentDueDat(date);
        return item;
    }

    @Test
    public void theLatestDueDateIsCurrentAndOlderBillsFollowLatestFirst() {
        // The list is built out of date order, so getCurrentBill must pick by due date rather than
        // by position, and getOldBill must return the other two bills, latest first.
        BillItem jan = due("2025-01-21"), mar = due("2025-03-21"), feb = due("2025-02-21");
        List<BillItem> items = new ArrayList<>(Arrays.asList(jan, mar, feb));
        assertEquals(mar, PaymentCustomerInfoFragment.getCurrentBill(items));
        assertEquals(Arrays.asList(feb, jan), new PaymentCustomerInfoFragment().getOldBill(items));
        // An empty list has no current bill, and a single bill leaves no older bills: getOldBill
        // returns null, not an empty list.
        assertNull(PaymentCustomerInfoFragment.getCurrentBill(new ArrayList<BillItem>()));
        assertNull(new PaymentCustomerInfoFragment().getOldBill(new ArrayList<>(Arrays.asList(jan))));
    }

    @Test
    public void eachOlderBillListKeepsItsOwnBills() {
        BillItemAdapter first = new BillItemAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(due("2025-02-21"), due("2025-01-21"))));
        // A second adapter built with other bills must leave the first adapter's count at 2 and
        // its items in place, so the adapters cannot share one list of bills.
        new BillItemAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(due("2024-12-21"))));
        assertEquals(2, first.getCount());
        assertEquals("2025-01-21", ((BillItem) first.getItem(1)).getPmPaymentDueDat());
    }
}
