package th.co.zaltefen.aisfibre.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in field rules and the bill's dates as shown. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void customerNumberIsTenDigitsStarting88Or89() {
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
        assertFalse(Utils.validateIdCard("1101700230707"));
        assertFalse(Utils.validateIdCard("110170023070"));
        // 11 - sum % 11 gives 10 or 11: check digit 0 or 1
        assertTrue(Utils.validateIdCard("1000000000050"));
        assertTrue(Utils.validateIdCard("1234567890121"));
        assertFalse(Utils.validateIdCard("1234567890120"));
    }

    @Test
    public void datesAreEnglishElsewhere() {
        assertEquals("5 Mar 2025", Utils.displayDate("2025-03-05", "yyyy-MM-dd"));
    }

    @Test
    @Config(qualifiers = "th")
    public void datesHaveThaiMonthsAndTheBuddhistYearOnAThaiDevice() {
        assertEquals("21 มี.ค 2568", Utils.displayDate("2025-03-21", "yyyy-MM-dd"));
        assertEquals("5 ธ.ค 2567", Utils.displayDate("2024-12-05", "yyyy-MM-dd"));
    }
}
