package th.co.zaltefen.aisfibre.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import th.co.zaltefen.aisfibre.R;

/**
 * Dialogs, loading indicator, keyboard, unit and touch-feedback helpers shared by the screens.
 */
public class UiHelper {

    /**
     * Shows a cancelable alert whose OK just closes it.
     */
    public static AlertDialog alertMsg(String title, String msg, Activity activity) {
        // Cancelable, with no listener, so both back and OK only close the alert.
        return alertMsg(title, msg, true, activity, null);
    }

    /**
     * With finishActivity, OK also closes the activity, and the alert cannot be dismissed
     * otherwise.
     */
    public static AlertDialog alertMsg(String title, String msg, Activity activity, boolean finishActivity) {
        if (finishActivity) {
            // Not cancelable, so OK is the only way out and the activity always ends.
            return alertMsg(title, msg, false, activity, new FinishActivityListener(activity));
        }
        return alertMsg(title, msg, true, activity, null);
    }

    public static AlertDialog alertMsg(String title, String msg, Activity activity, DialogInterface.OnClickListener listener) {
        return alertMsg(title, msg, true, activity, listener);
    }

    /**
     * Shows the alert with one OK button handled by the listener (null just closes it).
     */
    public static AlertDialog alertMsg(String title, String msg, boolean cancelable, Activity activity, DialogInterface.OnClickListener listener) {
        // The listener gets BUTTON_POSITIVE. Cancelling a cancelable alert with back closes it
        // without calling the listener.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, listener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Shows OK and cancel buttons; the listener gets BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public static AlertDialog alertMsgWithChoice(String title, String msg, Activity activity, DialogInterface.OnClickListener listener) {
        // Cancelable by default. Back closes it without calling the listener, so neither button
        // value arrives.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, listener)
                .setNegativeButton(R.string.cancel, listener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Not cancelable, so the caller must dismiss the returned dialog itself, including on failure.
     */
    public static ProgressDialog showLoading(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the token belongs to a window that no longer has the keyboard.
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160. At 480 dpi the factor is 3, so 10 dp gives 30 px.
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Puts a ripple over the view's current background, bounded by the view.
     */
    public static void createRippleEffect(View view) {
        Drawable content = view.getBackground();
        // The mask is used only when there is no background, keeping the ripple within the view.
        // With a background, the background bounds it.
        Drawable mask = content == null ? new ColorDrawable(Color.WHITE) : null;
        // RippleDrawable needs API 21 or later.
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(0x40FFFFFF), content, mask));
    }

    /**
     * Wraps the listener so that clicks within Constants.RIPPLE_CLICK_DELAY of a passed-on click
     * are dropped.
     */
    public static View.OnClickListener getRippleOnClickWrapper(View.OnClickListener listener) {
        return new ClickDebouncer(listener);
    }
}
