/*
 * Stateless static helpers: network, location and package checks, format checks for customer IDs,
 * 13-digit check-digit numbers and e-mail, locale-dependent date display, saving bitmaps to
 * external storage and the media gallery, rendering and cropping bitmaps, and setting the app
 * language. displayDate picks displayDateTH or displayDateEN from the default locale. insertImage
 * writes the file and then hands its path to addImageToGallery. cropBorderFromBitmap uses
 * isSimilarColor to decide which pixels count as border.
 */
package th.co.zaltefen.aisfibre.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Log tag, the fully qualified class name, used by the image and bitmap helpers.
     */
    private static final String TAG = Utils.class.getName();

    /**
     * Returns true whenever the system reports any active network, without checking whether that
     * network is actually connected.
     */
    public static boolean isInternetConnected(Context activity) {
        boolean isCon;
        ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {
            isCon = true;
        } else {
            isCon = false;
        }
        return isCon;
    }

    /**
     * Accepts exactly 10 characters where the first two are "88" or "89" and the remaining eight
     * are digits; for example "8912345678" passes and "8712345678" fails.
     */
    public static boolean validateCustomerId(String cus_id) {
        boolean result = false;
        if (!TextUtils.isEmpty(cus_id) && cus_id.length() == 10) {
            String num1 = cus_id.substring(0, 2);
            String num2 = cus_id.substring(2, cus_id.length());
            ManagedLog.d("Utils", "num1 : " + num1);
            ManagedLog.d("Utils", "num2 : " + num2);
            if ((num1.equals("88") || num1.equals("89"))
                    && num2.length() == 8
                    && Utils.isNumeric(num2)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Check-digit test for a 13-character number: the first 12 digits are weighted 13 down to 2,
     * and the 13th digit must equal (11 - sum % 11) reduced to one digit.
     */
    public static boolean validateIdCard(String id) {
        boolean result = false;
        if (!TextUtils.isEmpty(id) && id.length() == 13) {
            int sum = 0;
            for (int i = 0; i < 12; i++) {
                // Any non-digit character makes Integer.parseInt throw NumberFormatException,
                // which is not caught here.
                sum += Integer.parseInt(String.valueOf(id.charAt(i))) * (13 - i);
            }
            int cn = Integer.parseInt(String.valueOf(id.charAt(12)));
            // mod is between 1 and 11, so cs is mod itself for 1 to 9, while 10 gives 0 and 11
            // gives 1; for example sum % 11 == 0 needs a last digit of 1.
            int mod = 11 - (sum % 11);
            int cs;
            if (mod < 10) {
                cs = mod % 10;
            } else {
                mod -= 10;
                cs = mod % 10;
            }
            if (cs == cn) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns false for null or empty input. Character.isDigit accepts any Unicode decimal digit,
     * not only ASCII 0 to 9.
     */
    public static boolean isNumeric(String str) {
        if (!TextUtils.isEmpty(str)) {
            int sz = str.length();
            for (int i = 0; i < sz; i++) {
                if (!Character.isDigit(str.codePointAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isValidEmail(CharSequence target) {
        return (target != null) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Chooses the Thai or English format only from the device's default locale language, compared
     * case-insensitively with "th".
     */
    public static String displayDate(String billDate, String fromFormat) {
        String TAGG = Utils.class.getName();
        String result = null;
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("th")) {
            ManagedLog.d(TAGG, "Language : TH");
            result = displayDateTH(billDate, fromFormat);
        } else {
            ManagedLog.d(TAGG, "Language : EN");
            result = displayDateEN(billDate, fromFormat);
        }
        return result;
    }

    /**
     * Parses dateString with fromFormat in Locale.US and returns "day month year", using the month
     * label at Calendar.MONTH (0 for January) and adding 543 to the year, so 5 March 2020 becomes
     * "5 <March label> 2563".
     */
    public static String displayDateTH(String dateString, String fromFormat) {
        String[] monthArray = new String[]{
                "ม.ค",
                "ก.พ",
                "มี.ค",
                "เม.ย",
                "พ.ค",
                "มิ.ย",
                "ก.ค",
                "ส.ค",
                "ก.ย",
                "ต.ค",
                "พ.ย",
                "ธ.ค"
        };
        int year = 0;
        int day = 0;
        int monthInt = 0;

        SimpleDateFormat df = new SimpleDateFormat(fromFormat, Locale.US);
        Date convertedDate = null;
        try {
            convertedDate = df.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(convertedDate);
            year = cal.get(Calendar.YEAR);
            monthInt = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.format("%s %s %s", day, monthArray[monthInt], year + 543);
    }

    /**
     * Reformats through "dd-MMM-yyyy" and splits on "-", and Integer.valueOf drops the leading
     * zero of the day, so 05-Mar-2020 becomes "5 Mar 2020". Any exception makes it return null.
     */
    public static String displayDateEN(String dateString, String fromFormat) {
        String result = null;
        Date convertedDate;
        SimpleDateFormat df;

        try {
            df = new SimpleDateFormat(fromFormat, Locale.US);
            convertedDate = df.parse(dateString);
            df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            String strSetDate = df.format(convertedDate);
            String[] arrayDate = strSetDate.split("-");
            result = Integer.valueOf(arrayDate[0]).toString() + " "
                    + arrayDate[1] + " "
                    + arrayDate[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Resolves a string resource by its name in this app's package. getIdentifier returns 0 for an
     * unknown name, and getString(0) then throws Resources.NotFoundException.
     */
    public static String getStringResourceByName(String aString, Context context) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        return context.getString(resId);
    }

    /**
     * Saves the bitmap as name + ".jpg" in a fixed folder at the root of external storage,
     * replacing any existing file with that name, then registers the file with the media store.
     */
    public static void insertImage(Context context, Bitmap bm, String name) {
        String path = Environment.getExternalStorageDirectory().toString();

        // New Directory name
        String dirName = "/AIS Fibre";
        File dir = new File(path + dirName);
        if (!dir.exists()) {
            // mkdir creates only this last directory level and its result is not checked; if it
            // fails, opening the stream below throws and the error is only printed.
            dir.mkdir();
        }

        String imageName = name + ".jpg";
        File destination = new File(dir, imageName);

        if (destination.exists()) destination.delete();

        ManagedLog.d(TAG, "path : " + dir.getAbsolutePath());

        FileOutputStream out;
        try {
            out = new FileOutputStream(destination);
            // JPEG at quality 90; the gallery is updated only after the stream has been written
            // and closed without an exception.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            addImageToGallery(destination.getAbsolutePath(), context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a row to the external images table that points at filePath through the DATA column,
     * with the MIME type image/jpeg and the current time as the date taken.
     */
    public static void addImageToGallery(final String filePath, final Context context) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);

        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap. An unmeasured view is measured and laid out at
     * an exact 960 px width with its natural height; a measured view keeps its measured size.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap bm = null;
        if (v.getMeasuredHeight() <= 0) {
            // The height spec is UNSPECIFIED, so the view chooses its full content height and is
            // not clipped to the screen.
            v.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bm = Bitmap.createBitmap(960, v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            ManagedLog.d(TAG, "MeasuredHeight <= 0");
            ManagedLog.d(TAG, "Width :  " + v.getMeasuredWidth());
            ManagedLog.d(TAG, "Height :  " + v.getMeasuredHeight());
            Canvas c = new Canvas(bm);
            v.layout(0, 0, 960, v.getMeasuredHeight());
            v.draw(c);
        } else {
            bm = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            ManagedLog.d(TAG, "MeasuredHeight > 0");
            ManagedLog.d(TAG, "Width :  " + v.getMeasuredWidth());
            ManagedLog.d(TAG, "Height :  " + v.getMeasuredHeight());
            Canvas c = new Canvas(bm);
            // Lays the view out again at its current bounds so that drawing uses the measured
            // size.
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }
        return bm;
    }

    /**
     * Checks whether a package with the given name is installed on the device.
     */
    public static boolean isPackageExisted(Context context, String pckName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(pckName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Checks whether location is enabled: via the location mode on KitKat and later,
     * otherwise via the list of allowed location providers.
     */
    public static boolean isLocationEnabled(Context context) {

        int locationMode = 0;
        String locationProviders;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                // If the setting is missing, locationMode keeps its initial 0, which equals
                // LOCATION_MODE_OFF, so the method reports location as disabled.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Before KitKat, location counts as enabled when the allowed-providers list is
            // non-empty.
            return !TextUtils.isEmpty(locationProviders);
        }

    }

    /**
     * Stores "THA" in AppData when the default locale language is exactly "th", and "ENG" for any
     * other language.
     */
    public static void updateAppLang() {
        if (Locale.getDefault().getLanguage().equals("th")) {
            AppData.getInstance().setAppLang("THA");
        } else {
            AppData.getInstance().setAppLang("ENG");
        }
    }

    /**
     * The pixel array is read row by row. The first and last pixels that are not border-like give
     * the offsets from the top-left and bottom-right corners.
     * Left and right then widen to take in every such pixel in the rows between.
     */
    public static Bitmap cropBorderFromBitmap(Bitmap bitmap, int borderColor) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int topY = 0;
        int cropPixelBottom = 0;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Search for where border ends on top side
        for (int i = 0; i < pixels.length; i++) {
            if (!(pixels[i] == borderColor || isSimilarColor(borderColor, pixels[i]))) {
                ManagedLog.i(TAG, "Current Color: " + pixels[i]);
                topY = i;
                break;
            }
        }

        // Search for where border ends on bottom side
        for (int i = pixels.length - 1; i >= 0; i--) {
            if (!(pixels[i] == borderColor || isSimilarColor(borderColor, pixels[i]))) {
                ManagedLog.i(TAG, "Current Color: " + pixels[i]);
                // Counts pixels from the end, so the last pixel gives 0.
                cropPixelBottom = pixels.length - 1 - i;
                break;
            }
        }
        // The division and modulo turn the two flat offsets into row and column margins; the
        // bottom offset counts from the end, so its modulo gives the distance from the right edge.
        int left = topY % width;
        int right = cropPixelBottom % width;
        int top = topY / width;
        int bottom = cropPixelBottom / width;
        for (int i = top * width; i < pixels.length - bottom * width; i++) {
            if (!(pixels[i] == borderColor || isSimilarColor(borderColor, pixels[i]))) {
                left = Math.min(left, i % width);
                // Each non-border pixel in the kept rows can only shrink the left and right
                // margins, so no content column is cropped away.
                right = Math.min(right, width - 1 - i % width);
            }
        }
        //Return the cropped bitmap
        return Bitmap.createBitmap(bitmap, left, top, width - left - right, height - top - bottom);
    }

    /**
     * 입력 받은 두 색상의 Color 값을 계산하여 유사한 색상인지 아닌지 계산하여 보정이 필요한지를 계산
     */
    private static boolean isSimilarColor(int cupareColor, int currentColor) {
        // The threshold applies to the squared distance, so a difference of 8 in each of the three
        // channels (3 × 64 = 192) counts as similar, and a difference of 9 (3 × 81 = 243) does
        // not.
        int similarThreshold = 200;

        //Compare Color
        long r_compare = (cupareColor & 0x000000FF);
        // Only the three low bytes are compared; the alpha byte in bits 24 to 31 is ignored.
        long g_compare = ((cupareColor >> 8) & 0x000000FF);
        long b_compare = ((cupareColor >> 16) & 0x000000FF);

        //Current Color
        long r_current = (currentColor & 0x000000FF);
        long g_current = ((currentColor >> 8) & 0x000000FF);
        long b_current = ((currentColor >> 16) & 0x000000FF);

        long colorDistance = (
                ((r_current - r_compare) * (r_current - r_compare)) +
                        ((g_current - g_compare) * (g_current - g_compare)) +
                        ((b_current - b_compare) * (b_current - b_compare))
        );

        // Threshold setting
        if (colorDistance < similarThreshold) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows an alert through UiHelper.alertMsg with two strings loaded from the activity's
     * resources, passing false and an UpdateAppClickListener bound to the same activity.
     */
    public static void notifyUserToUpdateApp(Activity aActivity) {
        UiHelper.alertMsg(aActivity.getString(2131230864), aActivity.getString(2131230842), false, aActivity, new UpdateAppClickListener(aActivity));
    }
}
