/*
 * Checks the Counter Service screen reached from the bill: the code shown as text and barcode, the
 * shop barcode and phone number, the amount and due date, and the two barcode pictures filed in
 * the device gallery. A Gallery provider registered for the MediaStore authority before each test
 * receives those inserts, so the test can read the file paths and types the app wrote. The second
 * test builds the screen straight from a bill passed as the params extra, with a number starting
 * 89, to check the other code form.
 */
package th.co.zaltefen.aisfibre.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.zaltefen.aisfibre.BillStandIn.barcode;
import static th.co.zaltefen.aisfibre.BillStandIn.billScreen;
import static th.co.zaltefen.aisfibre.BillStandIn.text;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import th.co.zaltefen.aisfibre.BillStandIn;
import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.activities.PaymentInfoCounterActivity;
import th.co.zaltefen.aisfibre.activity.PaymentActivity;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.UserProfile;

/** Counter Service's two barcodes, both code forms, saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCounterServiceFragmentTest {
    @Rule
    public BillStandIn standIn = new BillStandIn();

    /** The device's gallery, as the app files its pictures in it (by path). */
    static class Gallery extends ContentProvider {
        /**
         * Every insert, in call order; the test matches them by index.
         */
        final List<ContentValues> images = new ArrayList<>();
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        /**
         * Returns the uri with the running count appended, so each insert gets its own row uri,
         * starting at 1.
         */
        public Uri insert(Uri u, ContentValues v) { images.add(v); return Uri.withAppendedPath(u, "" + images.size()); }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Gallery gallery = new Gallery();

    @Before
    public void galleryOfTheDevice() {
        // Registered before each test. JUnit makes a new test instance each time, so images starts
        // empty.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
    }

    @Test
    public void fromTheBillShowsBothBarcodesInThe88FormAndSavesThem() throws Exception {
        PaymentActivity bill = billScreen("8812345678", "1101700230708");
        bill.findViewById(R.id.rl_counter_service).performClick();
        Intent intent = shadowOf(bill).getNextStartedActivity();
        assertEquals(PaymentInfoCounterActivity.class.getName(), intent.getComponent().getClassName());

        Activity counter = Robolectric.buildActivity(PaymentInfoCounterActivity.class, intent).setup().get();
        // Idle so any work the screen posts has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The code for an 88 number is the biller id, the billing account, the number, and the
        // amount without its point (963.50 gives 96350); the text and the barcode must match.
        String code = "BILLER_ID_1 31000123456789 8812345678 96350";
        assertEquals(code, text(counter, R.id.counterservice_code_text));
        assertEquals(code, barcode(counter, R.id.counterservice_barcode_image));
        assertEquals("8812345678", barcode(counter, R.id.shop_barcode_image));
        assertEquals("8812345678", text(counter, R.id.shop_phone_text));
        assertEquals("963.50", text(counter, R.id.shop_amount_text));
        // the current bill's due date, as on the bill screen
        assertEquals("21 Mar 2025", text(counter, R.id.counterservice_due_date_text));

        // Exactly two pictures, retail point first and counter service second; each path must name
        // a non-empty file, and each row must be typed image/jpeg.
        assertEquals(2, gallery.images.size());
        String[] names = {"barcode_retailpoint.jpg", "barcode_counterservice.jpg"};
        for (int i = 0; i < 2; i++) {
            File image = new File(gallery.images.get(i).getAsString(MediaStore.MediaColumns.DATA));
            assertEquals(names[i], image.getName());
            assertTrue(image.length() > 0);
            assertEquals("image/jpeg", gallery.images.get(i).getAsString(MediaStore.Images.Media.MIME_TYPE));
        }
    }

    @Test
    public void an89NumberGetsTheFormWithoutTheBillingAccount() {
        AppData.getInstance().setLoginProfile(new UserProfile("8987654321", "3100500412344"));
        // Gson fills only the bill's account, balance and one item, and the bill goes in as the
        // params extra directly, not through the bill screen.
        ListPmMobileDetailsResponse bill = new Gson().fromJson("{Bill:{PmBillingAccNum:'31000987654321',"
                + "PmAccountTotalBalanceMny:'1234.50',BillItems:[{PmPaymentDueDat:'2025-04-21'}]}}", ListPmMobileDetailsResponse.class);
        Intent intent = new Intent().putExtra("params", bill);
        Activity counter = Robolectric.buildActivity(PaymentInfoCounterActivity.class, intent).setup().get();
        // The 89 form carries biller id 2, the number and the amount without its point (1234.50
        // gives 123450), and leaves out the billing account even though the bill has one. The
        // amount text adds a thousands separator.
        assertEquals("BILLER_ID_2 8987654321 123450", text(counter, R.id.counterservice_code_text));
        assertEquals("1,234.50", text(counter, R.id.counterservice_amount_text));
    }
}
