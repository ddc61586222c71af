/*
 * Shows the splash screen and clears transient app data. On first resume it checks that Google
 * Play services is available before scheduling the move to the home screen. If the check fails,
 * the library's error dialog is shown instead, and cancelling it closes the activity through
 * SplashCancelListener.
 */
package th.co.zaltefen.aisfibre.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.Utils;

public class SplashActivity extends FragmentActivity {
	
	/**
	 * Set once the launch is posted, so later resumes don't post a second one; while the check
	 * keeps failing it stays false and each resume checks again.
	 */
	private boolean started = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		Utils.updateAppLang();
		
		// Clear transient app data
		AppData.getInstance().clearAppData();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		if (!started && checkGooglePlayServices()) {
			findViewById(R.id.splash_mainView).setVisibility(View.INVISIBLE);
			
			Handler handler = new Handler();
			// The launch runs on this thread's looper 1200 ms later.
			handler.postDelayed(new SplashLaunchTask(this), 1200);
			
			started = true;
		}
	}

	@Override
	public void onBackPressed() {
		// Do nothing so we don't accidentally exited from being inside splash
		// Do nothing don't call super()
	}
	
	// Check if Google Play Service is available and present an error otherwise
	private boolean checkGooglePlayServices(){
		int googleServiceAvailabilityCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		// Any result other than SUCCESS goes to the error dialog and returns false, so no launch
		// is scheduled.
		if(googleServiceAvailabilityCode == ConnectionResult.SUCCESS) {
			return true;
		}
		else {
		    Dialog googlePlayServicesErrDialog = GooglePlayServicesUtil.getErrorDialog(googleServiceAvailabilityCode, this, 999, new SplashCancelListener(this));
		    googlePlayServicesErrDialog.show();
		    return false;
		}
	}
}
