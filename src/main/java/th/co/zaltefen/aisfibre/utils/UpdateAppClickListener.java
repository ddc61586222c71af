/*
 * Handles a dialog button click by sending an ACTION_VIEW intent for the store URL in Constants
 * through the activity given at construction; the dialog and the button pressed are ignored.
 */
package th.co.zaltefen.aisfibre.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import th.co.zaltefen.aisfibre.Constants;

/**
 * The update dialog's button: opens the app's store page.
 */
public class UpdateAppClickListener
        implements DialogInterface.OnClickListener {
    final Activity activity;

    public UpdateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.AIS_FIBRE_PLAYSTORE_URL));
        activity.startActivity(intent);
    }
}
