/*
 * Runnable that closes the credit-card fragment's loading dialog, reached through the web view
 * client. Any exception thrown while dismissing is caught and dropped.
 */
package th.co.zaltefen.aisfibre.fragments;

class DismissDialogRunnable implements Runnable {
    final PaymentCreditCardWebViewClient webViewClient;

    DismissDialogRunnable(PaymentCreditCardWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public void run() {
        try {
            webViewClient.fragment.loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
