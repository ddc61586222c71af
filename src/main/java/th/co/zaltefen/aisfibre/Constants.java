/*
 * Holds app-wide fixed values: ID lengths, ripple timings, server response codes, API caller
 * identity, Y/N flags, the font asset path, store links, language codes, tax IDs and payment
 * identifiers. It also builds transaction IDs from the current time.
 */
package th.co.zaltefen.aisfibre;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Constants {
    public static final int ID_CARD_LENGTH = 13;
    public static final int OTHER_ID_LENGTH = 30;

    public static final int RIPPLE_DURATION = 200;
    public static final int RIPPLE_CLICK_DELAY = 400;

    /**
     * Response codes are compared as strings, so "0" and "01" are different codes.
     */
    public static final String RESPONSE_CODE_SUCCESS = "0";
    public static final String RESPONSE_CODE_CHECK_SFF_FAILED = "01";
    public static final String RESPONSE_CODE_CHECK_VERSION_FAILED = "501";

    public static final String API_USER_NAME = "FBB";
    /**
     * Built once at class load from the OS API level and the app version code. For example, API
     * level 23 and version code 25 give "adr_23_app_25".
     */
    public static final String API_ORDER_REF = "adr_" + Build.VERSION.SDK_INT + "_app_" + BuildConfig.VERSION_CODE;

    public static final String FLAG_YES = "Y";
    public static final String FLAG_NO = "N";

    public static final String FONT_PATH = "fonts/ais_db_bold.ttf";
    public static final String MPAY_PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.palomar.mpay";
    public static final String AIS_FIBRE_PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=th.co.zaltefen.aisfibre";
    public static final String MPAY_PACKAGE = "com.palomar.mpay";

    public static final String APP_LANG_TH = "THA";
    public static final String APP_LANG_EN = "ENG";

    public static final String TAX_ID88 = "010554811589700";
    public static final String TAX_ID89 = "010554811590100";

    public static final String PAYMENT_MERCHANT_ID = "YOUR_MERCHANT_ID";
    public static final String PAYMENT_SERVICE_ID = "YOUR_SERVICE_ID";

    /**
     * HH gives hours 00-23 in the device's default time zone.
     */
    private static SimpleDateFormat transactionDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /**
     * Returns the 14-digit year-to-second local timestamp followed by "00001", 19 characters in
     * all. Locale.US keeps the digits ASCII whatever the device locale.
     */
    public static String getTransactionId() {
        return transactionDateFormat.format(Calendar.getInstance().getTime()) + "00001";
    }
}
