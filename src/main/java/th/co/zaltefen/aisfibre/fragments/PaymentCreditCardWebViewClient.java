/*
 * Web view client for the credit-card payment page. One second after each page finishes loading,
 * it posts a task that closes the fragment's loading dialog.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PaymentCreditCardWebViewClient extends WebViewClient {
    final PaymentCreditCardFragment fragment;

    PaymentCreditCardWebViewClient(PaymentCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        new Handler().postDelayed(new DismissDialogRunnable(this), 1000);
    }
}
