package th.co.zaltefen.aisfibre.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.BarCodeGenerator;
import th.co.zaltefen.aisfibre.utils.ManagedLog;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.views.AisTextView;

/**
 * Pay at the shop counter: shows the bill reference passed as "billRefNumber", as text and as a
 * CODE_128 barcode.
 */
public class PaymentInfo711Activity extends Activity {

	private static final String TAG = PaymentInfo711Activity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_info_711);

		// Null when the extra is missing; the isEmpty check below covers both null and "".
		String billRefNumber = getIntent().getStringExtra("billRefNumber");
		AisTextView billRefText = (AisTextView) findViewById(R.id.bill_ref_text);
		ImageView barcodeImage = (ImageView) findViewById(R.id.bill_ref_barcode_image);
		billRefText.setText(billRefNumber);

		// No reference, no barcode: the image stays empty.
		if (!TextUtils.isEmpty(billRefNumber)) {
			// The barcode spans the screen width less an 80 dp margin, at half that height.
			int width = getResources().getDisplayMetrics().widthPixels - Math.round(UiHelper.convertDpToPixel(80, this));
			try {
				// Example: on a 1080 px screen where 80 dp is 240 px, this draws 840 × 420.
				// Integer division drops an odd pixel.
				barcodeImage.setImageBitmap(BarCodeGenerator.encodeAsBitmap(billRefNumber, BarcodeFormat.CODE_128, width, width / 2));
			} catch (WriterException e) {
				// Only the encoder's own failure is caught here. The reference text above is still
				// shown.
				ManagedLog.d(TAG, "barcode not drawn: " + e);
			}
		}
	}
}
