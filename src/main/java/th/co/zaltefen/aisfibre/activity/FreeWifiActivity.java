/*
 * Hosts the free Wi-Fi request flow in one container. With no login profile in AppData it starts
 * on RequestFreeWifiFragment, otherwise on RequestFreeWifiInfoFragment. Back from the info
 * fragment returns to MainActivity instead of the previous screen.
 */
package th.co.zaltefen.aisfibre.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.fragments.BaseFragment;
import th.co.zaltefen.aisfibre.fragments.RequestFreeWifiFragment;
import th.co.zaltefen.aisfibre.fragments.RequestFreeWifiInfoFragment;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.Utils;

public class FreeWifiActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(2130968601);
		GATrackerHelper.initializeForActivity(this);
		// A re-created activity gets its fragments back from the fragment manager.
		if (savedInstanceState != null) return;
		
		// Decide which fragment to show first
		BaseFragment firstFragment = (AppData.getInstance().getLoginProfile() == null)  ? new RequestFreeWifiFragment() : new RequestFreeWifiInfoFragment();
		// No addToBackStack here, so the first fragment has no back stack entry of its own to pop.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	    transaction.add(R.id.container, (Fragment)firstFragment);
	    transaction.commit();
	}
	@Override
	protected void onResume(){
		super.onResume();
		Utils.updateAppLang();
	}
	
	// Override hardware back button so we can exit to main activity (if needed)
	@Override
	public void onBackPressed() {
		
    	Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.container);

    	if(currentFrag != null && (currentFrag instanceof RequestFreeWifiInfoFragment)) {
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP finishes the activities above an existing MainActivity in the task and
			// brings it back, rather than stacking a new home screen on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			startActivity(intent);
			finish();
    	}
    	else {
    		// Every other fragment, the sign-in one included, gets the default Back: pop the
    		// fragment back stack if it has entries, otherwise finish.
    		super.onBackPressed();
    	}
	}

}
