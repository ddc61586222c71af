/*
 * Checks the card payment fragment. From the bill, it posts a form to the gateway inside its
 * WebView and hides the loading dialog one second after the page finishes; without usable bill
 * data, it shows an error alert instead. PostingWebView replaces the WebView shadow for this class
 * so the posted url and body can be read. open places the fragment, with a given bill, in
 * container on the back stack, so the tests can see whether the alert's button pops the fragment
 * or finishes the activity.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.zaltefen.aisfibre.BillStandIn.alert;
import static th.co.zaltefen.aisfibre.BillStandIn.billScreen;
import static th.co.zaltefen.aisfibre.BillStandIn.message;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import th.co.zaltefen.aisfibre.BillStandIn;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activity.PaymentActivity;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;

/** The gateway page posted in the WebView, the loading dialog, and no bill. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaymentCreditCardFragmentTest.PostingWebView.class)
public class PaymentCreditCardFragmentTest {
    @Rule
    public BillStandIn standIn = new BillStandIn();

    /** Keeps what postUrl is given (Robolectric's WebView does not). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * These hold the last values passed to postUrl and stay null until a post happens.
         */
        String url;
        String data;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            this.url = url;
            // The body is decoded with the platform default charset, which is enough for the ASCII
            // form checked here.
            this.data = new String(data);
        }
    }

    @Test
    public void fromTheBillPostsAmountAndReferenceAndClosesTheDialogASecondAfterThePage() {
        PaymentActivity bill = billScreen("8812345678", "1101700230708");
        bill.findViewById(R.id.rl_credit_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the fragment transaction commit before container is read.
        assertTrue(bill.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentCreditCardFragment);
        WebView page = (WebView) bill.findViewById(R.id.credit_card_webview);
        PostingWebView web = Shadow.extract(page);
        assertEquals("https://www.paygate.example/PayWeb/gatewayPayment.do?mode=pay", web.url);
        // The body carries the merchant and service ids, the amount with two decimals, and ref1
        // set to the account number, as key=value pairs joined by &.
        assertEquals("merchantId=MERCHANT_ID&serviceId=SERVICE_ID&amount=963.50&ref1=8812345678", web.data);

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Robolectric loads no page, so onPageFinished is called by hand through the client the
        // fragment set.
        web.getWebViewClient().onPageFinished(page, web.url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Still showing at 999 ms and gone at 1000 ms, so the dialog is dismissed exactly one
        // second after the page finished.
        assertFalse(loading.isShowing());
    }

    /**
     * Puts the bill, possibly null, under params, replaces container and adds to the back stack,
     * then idles so the commit has run before returning.
     */
    private static PaymentCreditCardFragment open(PaymentActivity activity, ListPmMobileDetailsResponse bill) {
        Bundle args = new Bundle();
        args.putSerializable("params", bill);
        PaymentCreditCardFragment fragment = new PaymentCreditCardFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void withoutABillAnErrorAlertLeavesTheScreen() {
        PaymentActivity noParams = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // With a null bill, the alert's button finishes the whole activity.
        open(noParams, null);
        AlertDialog alert = alert();
        assertEquals("Something went wrong. Please try again.", message(alert));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noParams.isFinishing());

        PaymentActivity emptyAnswer = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // With an empty response instead, the alert cannot be cancelled, so only its button
        // dismisses it, and that removes just the fragment while the activity stays.
        PaymentCreditCardFragment fragment = open(emptyAnswer, new ListPmMobileDetailsResponse());
        alert = alert();
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());
        assertFalse(emptyAnswer.isFinishing());
    }
}
