package th.co.zaltefen.aisfibre.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.fragments.BaseFragment;
import th.co.zaltefen.aisfibre.fragments.ReportUsageProblemDetailFragment;
import th.co.zaltefen.aisfibre.fragments.ReportUsageProblemDoneFragment;
import th.co.zaltefen.aisfibre.fragments.ReportUsageProblemSignInFragment;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.Utils;

/**
 * Report-problem flow; the first screen is sign-in or detail depending on whether a login profile
 * exists.
 */
public class ReportProblemActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_problem);
		
		// Decide which fragment to show first
		BaseFragment firstFragment = (AppData.getInstance().getLoginProfile() == null)  ? new ReportUsageProblemSignInFragment() : new ReportUsageProblemDetailFragment();
		
		// Show first fragment (waiting for Smartfibe ID info or Customer info directly)
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	    // First fragment is not on the back stack, so plain back from it finishes the activity.
	    transaction.add(R.id.container, (Fragment)firstFragment);
	    // A re-created activity gets its fragments back from the fragment manager.
	    if (savedInstanceState == null) transaction.commit();
		
		// Tracking
		GATrackerHelper.initializeForActivity(this);
	}
	@Override
	protected void onResume(){
		super.onResume();
		Utils.updateAppLang();
	}
	
	// Override hardware back button so we can exit to main activity (if needed)
	@Override
	public void onBackPressed() {
		
		// From the detail or done screen, return to Main Activity when exiting.
    	Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.container);

    	// Both the detail and done screens return to MainActivity, clearing activities above it,
    	// instead of unwinding fragments.
    	if(	currentFrag != null && ((currentFrag instanceof ReportUsageProblemDoneFragment) || 
    							(currentFrag instanceof ReportUsageProblemDetailFragment)) ) {
			
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			startActivity(intent);
			finish();
    	}
    	else {
    		super.onBackPressed();
    	}
	}

}
