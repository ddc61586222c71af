package th.co.zaltefen.aisfibre.activity;

import android.content.DialogInterface;

/** Close dialog and the activity when canceling GoogleService error dialog */
class SplashCancelListener implements DialogInterface.OnCancelListener {

	final SplashActivity activity;

	SplashCancelListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Closes the Play Services error dialog and leaves the app, since the splash never
		// continues without the services.
		dialog.dismiss();
		activity.finish();
	}

}
