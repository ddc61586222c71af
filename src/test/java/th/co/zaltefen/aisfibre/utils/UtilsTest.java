/*
 * Tests Utils' field checks, date display and bitmap helpers. It covers the customer-number and
 * ID-card rules, dates in the default locale and on a Thai device, snapshots of a view that has
 * not been laid out, and cropping the border colour away from a bitmap.
 */
package th.co.zaltefen.aisfibre.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sign-in field rules, the bill's dates as shown, and the barcode pictures' snapshot and crop. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void customerNumberIsTenDigitsStarting88Or89() {
        // Valid numbers have exactly ten digits and start with 88 or 89; the other cases break one
        // rule each, and the empty string is rejected.
        assertTrue(Utils.validateCustomerId("8812345678"));
        assertTrue(Utils.validateCustomerId("8912345678"));
        assertFalse(Utils.validateCustomerId("8712345678"));
        assertFalse(Utils.validateCustomerId("881234567"));
        assertFalse(Utils.validateCustomerId("88123456789"));
        assertFalse(Utils.validateCustomerId("88123a5678"));
        assertFalse(Utils.validateCustomerId(""));
    }

    @Test
    public void idCardNumberEndsInItsCheckDigit() {
        assertTrue(Utils.validateIdCard("1101700230708"));
        // Only the last digit differs from the valid number above; the next case is twelve digits
        // long.
        assertFalse(Utils.validateIdCard("1101700230707"));
        assertFalse(Utils.validateIdCard("110170023070"));
        // 11 - sum % 11 gives 10 or 11: check digit 0 or 1
        assertTrue(Utils.validateIdCard("1000000000050"));
        assertTrue(Utils.validateIdCard("1234567890121"));
        // Likewise differs from the valid number above only in its last digit.
        assertFalse(Utils.validateIdCard("1234567890120"));
    }

    @Test
    public void datesAreEnglishElsewhere() {
        // The day has no leading zero and the month is an English abbreviation.
        assertEquals("5 Mar 2025", Utils.displayDate("2025-03-05", "yyyy-MM-dd"));
    }

    @Test
    @Config(qualifiers = "th")
    public void datesHaveThaiMonthsAndTheBuddhistYearOnAThaiDevice() {
        // With the th qualifier the month is in Thai and the year is Buddhist: 2025 + 543 = 2568,
        // and 2024 + 543 = 2567.
        assertEquals("21 มี.ค 2568", Utils.displayDate("2025-03-21", "yyyy-MM-dd"));
        assertEquals("5 ธ.ค 2567", Utils.displayDate("2024-12-05", "yyyy-MM-dd"));
    }

    @Test
    public void aViewNotYetLaidOutIsSnappedAt960PixelsWide() {
        LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        // A new char array is all '\0', so the replace gives 400 copies of an 11-character string,
        // 4,400 characters, long enough to wrap.
        text.setText(new String(new char[400]).replace("\0", "8812345678 "));
        layout.addView(text);
        // The layout was never measured; the snapshot lays it out at 960 pixels wide and gives it
        // its measured height.
        Bitmap snapshot = Utils.loadBitmapFromView(layout);
        assertEquals(960, snapshot.getWidth());
        assertEquals(960, text.getWidth());
        assertEquals(layout.getMeasuredHeight(), snapshot.getHeight());
    }

    /** The crop keeps the smallest box round every pixel that is not the border colour. */
    @Test
    public void theCropKeepsEveryPixelThatIsNotBorder() {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // the first such pixel lies right of the last one
        bitmap.setPixel(7, 1, Color.BLACK);
        bitmap.setPixel(2, 6, Color.BLACK);
        Bitmap cropped = Utils.cropBorderFromBitmap(bitmap, Color.WHITE);
        // The pixels span x 2 to 7 and y 1 to 6, so the box is 6 × 6; (7,1) maps to (5,0) and
        // (2,6) to (0,5).
        assertEquals(6, cropped.getWidth());
        assertEquals(6, cropped.getHeight());
        assertEquals(Color.BLACK, cropped.getPixel(5, 0));
        assertEquals(Color.BLACK, cropped.getPixel(0, 5));
    }
}
