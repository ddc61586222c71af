/*
 * Shows the logged-in customer's bill. onCreateView calls submit, which sends the login profile's
 * number and ID card to listPmMobileDetails, and showBill then fills the name, due date, balance
 * and invoice total from the current bill item. getCurrentBill and getOldBill sort items the same
 * way: the first item after sorting is the current bill, and the rest are listed as old bills
 * under a show/hide button. With no bill item or no account balance the payment rows are greyed
 * out. Otherwise setBillClickListeners wires them to payment screens that read the stored
 * billResponse.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activities.PaymentInfo711Activity;
import th.co.zaltefen.aisfibre.activities.PaymentInfoCounterActivity;
import th.co.zaltefen.aisfibre.adapter.BillItemAdapter;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.model.Bill;
import th.co.zaltefen.aisfibre.model.BillItem;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsRequest;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.ManagedLog;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.UserProfile;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.views.AisButton;
import th.co.zaltefen.aisfibre.views.AisTextView;
import th.co.zaltefen.aisfibre.webservice.FibrenetService;

public class PaymentCustomerInfoFragment extends BaseFragment {

    /**
     * Static because the static getCurrentBill logs with it.
     */
    private static String logTag = PaymentCustomerInfoFragment.class.getName();
    private View rootView;

    private LinearLayout billDetailsContainer;
    private AisTextView dueDateText;
    private AisTextView totalBalanceText;
    private AisTextView invoiceTotalText;
    private AisTextView customerNameText;
    private View oldBillDivider;
    private AisButton showBillButton;
    /**
     * Button tag values. onClickShowBill reads the tag on showBillButton to decide whether the
     * old-bill list is open (expandedTag) or closed (collapsedTag).
     */
    private final int collapsedTag = 1;
    private final int expandedTag = 2;
    /**
     * Created by submit. Dismissed on the success path (by the 501 branch or at the end of
     * showBill) or in failure.
     */
    ProgressDialog loadingDialog;
    /**
     * Set only on a successful, non-501 response, and set before showBill runs. The payment-row
     * click listeners read it when clicked.
     */
    ListPmMobileDetailsResponse billResponse;
    private LinearLayout oldBillContainer;

    public PaymentCustomerInfoFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_payment_customer_info, container, false);

        billDetailsContainer = (LinearLayout) rootView.findViewById(R.id.ln_bill_details_container);

        dueDateText = (AisTextView) rootView.findViewById(R.id.text_due_date);
        totalBalanceText = (AisTextView) rootView.findViewById(R.id.text_total_balance);
        invoiceTotalText = (AisTextView) rootView.findViewById(R.id.txt_invoice_total);
        customerNameText = (AisTextView) rootView.findViewById(R.id.text_customer_name);
        oldBillContainer = (LinearLayout) rootView.findViewById(R.id.ln_old_bills_container);
        oldBillDivider = rootView.findViewById(R.id.view_bill_details_separator);
        showBillButton = (AisButton) rootView.findViewById(R.id.btn_show_bill);
        // The tag must be set before any click, because onClickShowBill unboxes it as an Integer.
        showBillButton.setTag(collapsedTag);
        showBillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShowBill();
            }
        });

        // the bill can only be loaded for a logged-in profile
        if (AppData.getInstance().getLoginProfile() == null) {
            UiHelper.alertMsg(getString(R.string.error), getString(R.string.error_not_verified), getActivity(), true);
        } else {
            // submit reads the login profile without a null check, so it is only reached when a
            // profile exists.
            submit();
            GATrackerHelper.sendScreenView(R.string.ga_screen_payment_bill);
        }

        return rootView;
    }

    /**
     * Builds the request from the stored login profile, shows the loading dialog, and sends the
     * call asynchronously. The result comes back later through the callback, which may run after
     * the fragment has left the screen.
     */
    public void submit() {
        ListPmMobileDetailsRequest request = new ListPmMobileDetailsRequest();
        UserProfile userProfile = AppData.getInstance().getLoginProfile();
        request.setMsisdn(userProfile.getAisFibreOrMobileNo());
        request.setCardNumber(userProfile.getIdCardNo());
        loadingDialog = UiHelper.showLoading(getActivity());

        FibrenetService.getFibreNetClient().listPmMobileDetails(request, new Callback<ListPmMobileDetailsResponse>() {
            @Override
            public void success(ListPmMobileDetailsResponse listPmMobileDetailsResponse, Response response) {
                ManagedLog.d(logTag, "success");
                // the screen has gone: nothing to show the bill on
                if (!isAdded()) return;
                // 501: this app version is no longer served, as MobileDetailsCallback handles it
                if ("501".equals(listPmMobileDetailsResponse.getResponseCode())) {
                    // showBill, which normally closes the dialog, is skipped on this path, so the
                    // dialog is closed here.
                    loadingDialog.dismiss();
                    Utils.notifyUserToUpdateApp(getActivity());
                    return;
                }
                // Stored before showBill because showBill may install listeners that read
                // billResponse when clicked.
                billResponse = listPmMobileDetailsResponse;
                showBill(listPmMobileDetailsResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                ManagedLog.d(logTag, "failure");
                ManagedLog.d(logTag, error.toString());
                ManagedLog.d(logTag, error.getMessage());
                // Checked before getResources and getActivity, which need the fragment to be
                // attached.
                if (!isAdded()) return;
                loadingDialog.dismiss();
                UiHelper.alertMsg(getResources().getString(R.string.error), getResources().getString(R.string.server_error_with_customer), getActivity());
            }
        });
    }

    /**
     * Has three outcomes. With no bill, zero placeholders are shown and the payment rows are
     * greyed out. With a bill but no items, the same placeholders are shown, but the name is still
     * set. With items, the first sorted item fills the summary and any further items are rendered
     * as old-bill rows. The loading dialog is closed at the end in every case.
     */
    void showBill(ListPmMobileDetailsResponse listPmMobileDetailsResponse) {
        Bill bill = listPmMobileDetailsResponse.getBill();
        if (bill != null) {
            BillItem billItem;
            ManagedLog.d(logTag, "total balance : " + bill.getPmAccountTotalBalanceMny());
            ManagedLog.d(logTag, "Name : " + bill.getPmName());

            // A null name leaves whatever text the layout already holds.
            if (bill.getPmName() != null) {
                customerNameText.setText(bill.getPmName());
            }

            // This must run before getOldBill. Both sort the same list, and getOldBill removes the
            // first item from the copy it is given below.
            billItem = getCurrentBill(bill.getBillItems());
            if (billItem != null) {
                ManagedLog.d(logTag, "billItem not null");

                if (billItem.getPmPaymentDueDat() != null) {
                    String formattedDate = Utils.displayDate(billItem.getPmPaymentDueDat(), "yyyy-MM-dd");
                    dueDateText.setText(formattedDate);
                } else {
                    dueDateText.setText("-");
                }

                if (billItem.getPmTotalBalanceMny() != null) {
                    // parseFloat throws NumberFormatException on a non-numeric string, and nothing
                    // here catches it.
                    float balance = Float.parseFloat(billItem.getPmTotalBalanceMny());
                    // The pattern groups thousands and always shows two decimals. For example,
                    // 1234.5 is shown as "1,234.50" and 0 as "0.00".
                    DecimalFormat df = new DecimalFormat("#,##0.00");
                    totalBalanceText.setText(df.format(balance));
                } else {
                    totalBalanceText.setText("0.00");
                }

                if (billItem.getPmInvoiceTotalMny() != null) {
                    // The item's invoice total, not the
                    // account total balance from the bill.
                    float invoiceTotal = Float.parseFloat(billItem.getPmInvoiceTotalMny());
                    DecimalFormat df = new DecimalFormat("#,##0.00");
                    invoiceTotalText.setText(df.format(invoiceTotal));
                } else {
                    invoiceTotalText.setText("0.00");
                }

                // Only a null or empty value, or the exact string "0", greys the rows out. Any
                // other string, including "0.00", takes the else branch and enables the payment
                // rows.
                if (TextUtils.isEmpty(bill.getPmAccountTotalBalanceMny()) || bill.getPmAccountTotalBalanceMny().equals("0")) {
                    greyOutPaymentIcons();
                } else {
                    setBillClickListeners();
                }
            } else {
                // No current item: the summary shows zero placeholders and the payment rows stay
                // without listeners.
                ManagedLog.d(logTag, "billItem is null");
                totalBalanceText.setText("0.00");
                invoiceTotalText.setText("0.00");
                dueDateText.setText("-");
                greyOutPaymentIcons();
            }

            // show old bills
            // A copy: billResponse goes to the payment screens, which take their current bill
            // from the full list.
            ArrayList<BillItem> billItemsCopy = bill.getBillItems() == null ? null : new ArrayList<BillItem>(bill.getBillItems());
            // getOldBill sorts the copy and removes its first item. The list inside bill was
            // already sorted in place by getCurrentBill above.
            ArrayList<BillItem> oldBills = (ArrayList<BillItem>) getOldBill(billItemsCopy);
            // getOldBill returns null for zero or one item, so a single bill never produces
            // old-bill rows.
            if (oldBills != null && oldBills.size() > 0) {
                ManagedLog.d(logTag, "oldBills size : " + oldBills.size());
                // The adapter only builds row views. Each row comes from getView(i, null, null)
                // and is added straight to the LinearLayout, not to a list view.
                BillItemAdapter adapter = new BillItemAdapter(getActivity(), oldBills);
                for (int i = 0; i < oldBills.size(); i++) {
                    ManagedLog.d(logTag, "Date : " + oldBills.get(i).getPmPaymentDueDat());
                    View view = adapter.getView(i, null, null);
                    // Every row except the last gets a 10dp bottom margin, which puts gaps between
                    // rows without adding space below the last one.
                    if (i != oldBills.size() - 1) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, Math.round(UiHelper.convertDpToPixel(10, getActivity())));
                        view.setLayoutParams(params);
                    }
                    oldBillContainer.addView(view);
                }
            } else {
                // no old bills exists
                billDetailsContainer.setVisibility(View.GONE);
                // The separator is hidden along with the container, so no divider is left above an
                // empty section.
                oldBillDivider.setVisibility(View.GONE);
            }
        } else {
            // No bill object at all: the summary shows placeholders and every payment row is
            // disabled.
            totalBalanceText.setText("0.00");
            invoiceTotalText.setText("0.00");
            dueDateText.setText("-");
            greyOutPaymentIcons();
        }

        // Any exception from dismiss is ignored, so closing the dialog cannot break the callback
        // that called showBill.
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Toggles between the two tag states. Each click flips the tag, the container visibility and
     * the button label together, so the three always agree.
     */
    public void onClickShowBill() {
        if ((Integer) showBillButton.getTag() == collapsedTag) {
            showBillButton.setTag(expandedTag);
            billDetailsContainer.setVisibility(View.VISIBLE);
            showBillButton.setText(getString(R.string.hide_bill));
        } else {
            showBillButton.setTag(collapsedTag);
            billDetailsContainer.setVisibility(View.GONE);
            showBillButton.setText(getString(R.string.show_bill));
        }
    }

    /**
     * Returns null for a null or empty list and the only item for a single-item list. Otherwise it
     * sorts the caller's list in place by BillItem's natural order and returns the first item, so
     * the caller's list order changes as a side effect.
     */
    public static BillItem getCurrentBill(List<BillItem> billItems) {
        if (billItems == null || billItems.size() == 0) {
            ManagedLog.d(logTag, "getCurrentBill billItems eq 0 or null");
            return null;
        }

        if (billItems.size() == 1) {
            return billItems.get(0);
        }

        // Collections.sort is stable, so items that compare as equal keep their existing relative
        // order.
        Collections.sort(billItems);
        return billItems.get(0);
    }

    /**
     * Sorts the given list in place and removes its first (current) item, then returns the same
     * list object. For example, three items become a two-item list. A null list or one with fewer
     * than two items gives null.
     */
    public List<BillItem> getOldBill(List<BillItem> billItems) {
        if (billItems == null || billItems.size() <= 1) {
            return null;
        }

        Collections.sort(billItems);
        // the first item after sorting is the current bill
        billItems.remove(0);
        return billItems;
    }

    /**
     * Only called when a current item exists and the account balance is non-zero. Each listener
     * reads billResponse when clicked, not when it is installed.
     */
    private void setBillClickListeners() {
        // get RelativeLayout for Mobile at 7-11
        RelativeLayout mobile7_11 = (RelativeLayout) rootView.findViewById(R.id.rl_7_11_mobile);
        // set on click listener
        mobile7_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PaymentInfo711Activity.class);
                // The bill reference is passed under the key "billRefNumber", which the started
                // activity reads.
                intent.putExtra("billRefNumber", billResponse.getBill().getOperatorBillRef());
                startActivity(intent);
            }
        });

        // get RelativeLayout for Counter Service
        RelativeLayout counterService = (RelativeLayout) rootView.findViewById(R.id.rl_counter_service);
        // set on click listener
        counterService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PaymentInfoCounterActivity.class);
                intent.putExtra("billRefNumber", billResponse.getBill().getOperatorBillRef());
                intent.putExtra("customerName", billResponse.getBill().getPmName());
                // The whole response is passed under "params", so the counter screen gets the full
                // bill list as well as the reference and the name.
                intent.putExtra("params", billResponse);
                startActivity(intent);
            }
        });

        // get RelativeLayout for MPay
        RelativeLayout mPay = (RelativeLayout) rootView.findViewById(R.id.rl_mpay);
        // set on click listener
        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces this screen in R.id.container with the PaymentLinkMpayFragment screen.
                replaceFragmentWithAnimation(R.id.container, new PaymentLinkMpayFragment());
            }
        });

        // credit card row
        rootView.findViewById(R.id.rl_credit_card).setOnClickListener(new CreditCardClickListener(this));
    }

    /**
     * Greys out the label text and icon of all four payment rows. It sets no click listeners, so
     * these rows keep none from this class.
     */
    private void greyOutPaymentIcons() {
        TextView counterService = (TextView) rootView.findViewById(R.id.text_counter_service);
        TextView mobile7_11 = (TextView) rootView.findViewById(R.id.textView7_11);
        TextView mPay = (TextView) rootView.findViewById(R.id.text_mpay);

        ImageView mobile7Eleven = (ImageView) rootView.findViewById(R.id.img_mobile_7_11);
        ImageView counterImage = (ImageView) rootView.findViewById(R.id.img_counter_service);
        ImageView mpayImage = (ImageView) rootView.findViewById(R.id.img_mpay);

        counterService.setTextColor(getResources().getColor(R.color.disabled_gray));
        mobile7_11.setTextColor(getResources().getColor(R.color.disabled_gray));
        mPay.setTextColor(getResources().getColor(R.color.disabled_gray));
        ((TextView) rootView.findViewById(R.id.text_credit_card)).setTextColor(getResources().getColor(R.color.disabled_gray));

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour, so the filtered icons render in grey tones.
        matrix.setSaturation(0);

        // One filter instance is shared by all four icons.
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        mobile7Eleven.setColorFilter(filter);
        counterImage.setColorFilter(filter);
        mpayImage.setColorFilter(filter);
        ((ImageView) rootView.findViewById(R.id.img_credit_card)).setColorFilter(filter);
    }
}
