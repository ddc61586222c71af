/*
 * Runs once the splash delay ends: it opens the home screen and finishes the splash, so Back
 * cannot return to it.
 */
package th.co.zaltefen.aisfibre.activity;

import android.content.Intent;

/** Launch MainActivity after the splash delay */
class SplashLaunchTask implements Runnable {

	final SplashActivity activity;

	SplashLaunchTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
	
}
