/*
 * Shows two pay-slip panels, one for retail shops and one for counter service, for the bill passed
 * in the "params" argument. onCreateView fills in the amount, due date and phone texts, builds the
 * counter-service code string, and draws CODE_128 barcodes sized to the screen width. After the
 * first layout pass, a one-shot listener calls saveBarcodeImages, which snapshots both panels as
 * bitmaps and stores them through Utils.insertImage. The panel layouts are kept in fields because
 * that later call needs them after onCreateView has returned.
 */
package th.co.zaltefen.aisfibre.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;

import java.text.DecimalFormat;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.model.Bill;
import th.co.zaltefen.aisfibre.model.BillItem;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.BarCodeGenerator;
import th.co.zaltefen.aisfibre.utils.ManagedLog;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.views.AisTextView;

public class PaymentCounterServiceFragment extends BaseFragment {

    private static final String logTag = PaymentCounterServiceFragment.class.getName();
    private RelativeLayout counterServiceLayout;

    RelativeLayout shopLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_counter_service, container, false);

        //Retail shop
        ImageView shopBarcodeImage = (ImageView) view.findViewById(R.id.shop_barcode_image);
        AisTextView shopPhoneText = (AisTextView) view.findViewById(R.id.shop_phone_text);
        AisTextView shopSubscriberText = (AisTextView) view.findViewById(R.id.shop_subscriber_text);
        AisTextView shopAmountText = (AisTextView) view.findViewById(R.id.shop_amount_text);
        AisTextView shopDueDateText = (AisTextView) view.findViewById(R.id.shop_due_date_text);
        shopLayout = (RelativeLayout) view.findViewById(R.id.shop_layout);

        //Counter Service
        ImageView counterServiceBarcodeImage = (ImageView) view.findViewById(R.id.counterservice_barcode_image);
        AisTextView counterServiceCodeText = (AisTextView) view.findViewById(R.id.counterservice_code_text);
        AisTextView counterServiceNumberText = (AisTextView) view.findViewById(R.id.counterservice_number_text);
        AisTextView counterServiceAmountText = (AisTextView) view.findViewById(R.id.counterservice_amount_text);
        AisTextView counterServiceDueDateText = (AisTextView) view.findViewById(R.id.counterservice_due_date_text);
        counterServiceLayout = (RelativeLayout) view.findViewById(R.id.counterservice_layout);

        String phoneNumber;
        String amount;
        String dueDate;

        // Arguments must be set. A missing "params" entry gives null, which skips the fill-in
        // block below.
        Bundle arguments = getArguments();
        ListPmMobileDetailsResponse listPmMobileDetailsResponse = (ListPmMobileDetailsResponse) arguments.getSerializable("params");

        // The login phone number feeds the shop and subscriber texts, the counter-service number
        // text and the shop barcode.
        phoneNumber = AppData.getInstance().getLoginProfile().getAisFibreOrMobileNo();

        // Without a response, bill or bill item list, the texts and barcodes stay as inflated, but
        // the save listener below is still registered.
        if (listPmMobileDetailsResponse != null && listPmMobileDetailsResponse.getBill() != null && listPmMobileDetailsResponse.getBill().getBillItems() != null) {

            // Only the due date comes from the chosen bill item; the amount comes from the bill's
            // total balance.
            BillItem currentBillItem = PaymentCustomerInfoFragment.getCurrentBill(listPmMobileDetailsResponse.getBill().getBillItems());

            Bill bill = listPmMobileDetailsResponse.getBill();

            // The balance string must parse as a float; "1234.5" is shown as "1,234.50".
            DecimalFormat df = new DecimalFormat("#,##0.00");
            amount = df.format(Float.parseFloat(bill.getPmAccountTotalBalanceMny()));

            shopAmountText.setText(amount);
            counterServiceAmountText.setText(amount);

            dueDate = Utils.displayDate(currentBillItem.getPmPaymentDueDat(), "yyyy-MM-dd");
            shopDueDateText.setText(dueDate);
            counterServiceDueDateText.setText(dueDate);

            shopPhoneText.setText(phoneNumber);
            shopSubscriberText.setText(phoneNumber);
            counterServiceNumberText.setText(phoneNumber);

            // The first two characters of the phone number choose the code format, so the number
            // needs at least two characters.
            String preCustomerId = phoneNumber.substring(0, 2);
            String counterServiceCode;
            ManagedLog.d(logTag, "Pre Customer Id : " + preCustomerId);

            // A "88" prefix uses BILLER_ID_1 with the billing account number; any other prefix
            // uses BILLER_ID_2 without it. Dots are stripped from the raw balance, so phone
            // "88123", account "A1" and balance "150.00" give "BILLER_ID_1 A1 88123 15000".
            if (preCustomerId.equals("88")) {
                counterServiceCode = "BILLER_ID_1 " + bill.getPmBillingAccNum() + " " + phoneNumber + " " + bill.getPmAccountTotalBalanceMny().replaceAll("\\.", "");
            } else {
                counterServiceCode = "BILLER_ID_2 " + phoneNumber + " " + bill.getPmAccountTotalBalanceMny().replaceAll("\\.", "");
            }
            counterServiceCodeText.setText(counterServiceCode);


            // Barcode width is the screen width in pixels minus UiHelper's pixel value for 80 dp,
            // and the height is half of that: if the value is 240 on a 1080 px screen, each
            // barcode is 840 by 420.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            width = width - Math.round(UiHelper.convertDpToPixel(80, getActivity()));
            // Each barcode has its own try, so a failure in one is printed and leaves that image
            // unset while the other is still drawn.
            try {
                //phone number barcode
                Bitmap bitmap = BarCodeGenerator.encodeAsBitmap(phoneNumber, BarcodeFormat.CODE_128, width, width / 2);
                // The image view gets the requested barcode size before the bitmap goes through
                // Utils.cropBorderFromBitmap with white.
                shopBarcodeImage.getLayoutParams().width = width;
                shopBarcodeImage.getLayoutParams().height = width / 2;
                bitmap = Utils.cropBorderFromBitmap(bitmap, Color.WHITE);
                shopBarcodeImage.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                //counter service barcode
                Bitmap bitmap = BarCodeGenerator.encodeAsBitmap(counterServiceCode, BarcodeFormat.CODE_128, width, width / 2);
                counterServiceBarcodeImage.getLayoutParams().width = width;
                counterServiceBarcodeImage.getLayoutParams().height = width / 2;
                bitmap = Utils.cropBorderFromBitmap(bitmap, Color.WHITE);
                counterServiceBarcodeImage.setImageBitmap(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Snapshots need measured views, so saving waits for the first global layout. The listener
        // removes itself first because this callback also fires on later layouts. Both panels sit
        // in the same inflated tree, so one pass covers both.
        shopLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shopLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                saveBarcodeImages();
            }
        });

        return view;
    }

    /**
     * A failure in any step is printed and stops the steps after it, so if the shop image cannot
     * be stored, the counter-service image is not stored either.
     */
    final void saveBarcodeImages() {
        try {
            Bitmap shopBitmap = Utils.loadBitmapFromView(shopLayout);
            Bitmap counterServiceBtimap = Utils.loadBitmapFromView(counterServiceLayout);
            Utils.insertImage(getActivity(), shopBitmap, "barcode_retailpoint");
            Utils.insertImage(getActivity(), counterServiceBtimap, "barcode_counterservice");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
