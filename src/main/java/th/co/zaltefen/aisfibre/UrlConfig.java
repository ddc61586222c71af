/*
 * Fixed addresses the app uses: the service API root, the support email for reports, the payment
 * gateway page and the web portal.
 */
package th.co.zaltefen.aisfibre;

public class UrlConfig {

    public static final String API_URL = "https://api.gateway.example:38986/TransAppFBB/services";
    public static final String REPORT_EMAIL = "support@helpdesk.example";
    public static final String PAYMENT_URL = "https://payment.example/PaymentWeb/gatewayPayment.do?mode=pay";
    public static final String FBB_WEB_URL = "https://portal.example/";
}
