/*
 * Opens the credit-card payment page inside a WebView by POSTing a form to the gateway address.
 * The form carries the merchant and service ids, the bill's total balance as the amount, and the
 * login phone number as ref1. A loading dialog is shown before the request, and this fragment is
 * passed to PaymentCreditCardWebViewClient. A missing response, or a null anywhere while building
 * the form, shows a system-error alert instead.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UiHelper;

public class PaymentCreditCardFragment extends BaseFragment {
    ProgressDialog loadingDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_credit_card, container, false);

        final WebView webView = (WebView) view.findViewById(R.id.credit_card_webview);

        Bundle arguments = getArguments();
        ListPmMobileDetailsResponse listPmMobileDetailsResponse = (ListPmMobileDetailsResponse) arguments.getSerializable("params");

        // This alert uses the boolean-flag overload, unlike the catch below, which passes a
        // PopBackStackOnClickListener and cannot be cancelled.
        if (listPmMobileDetailsResponse == null) {
            UiHelper.alertMsg(getString(R.string.system_error_title), getString(R.string.system_error_description), getActivity(), true);
        } else {
            try {

                String params = "merchantId=MERCHANT_ID&serviceId=SERVICE_ID&amount=" + listPmMobileDetailsResponse.getBill().getPmAccountTotalBalanceMny() + "&ref1=" + AppData.getInstance().getLoginProfile().getAisFibreOrMobileNo();

                loadingDialog = UiHelper.showLoading(getActivity());

                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setBuiltInZoomControls(true);
                // postUrl sends the bytes of params as the request body; the amount is the raw
                // balance string, not a formatted one.
                webView.postUrl("https://www.paygate.example/PayWeb/gatewayPayment.do?mode=pay", params.getBytes());
                webView.setWebViewClient(new PaymentCreditCardWebViewClient(this));
            } catch (NullPointerException ex) {
                UiHelper.alertMsg(getString(R.string.system_error_title), getString(R.string.system_error_description)
                        , getActivity(), new PopBackStackOnClickListener(this)).setCancelable(false);
            }
        }


        return view;
    }
}
