/*
 * Dialog click listener that finishes the Activity it was given, whichever button was pressed.
 */
package th.co.zaltefen.aisfibre.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class FinishActivityListener
        implements DialogInterface.OnClickListener {
    final Context context;

    FinishActivityListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        // The cast throws ClassCastException if the stored Context is not an Activity.
        Activity activity = (Activity) context;
        activity.finish();
    }
}
