package th.co.zaltefen.aisfibre.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.fragments.BaseFragment;
import th.co.zaltefen.aisfibre.fragments.PaymentCustomerInfoFragment;
import th.co.zaltefen.aisfibre.fragments.PaymentSigninFragment;
import th.co.zaltefen.aisfibre.utils.AppData;
import th.co.zaltefen.aisfibre.utils.Utils;

/**
 * Payment flow; back pops fragments until only the entry screens remain, then finishes.
 */
public class PaymentActivity extends FragmentActivity {


	/**
	 * Back stack depth at which back finishes instead of popping; set once in onCreate from the
	 * login state.
	 */
	private int minBackStackCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);
		GATrackerHelper.initializeForActivity(this);
		
		// Decide which fragment to show first
		BaseFragment firstFragment = null;
		if(AppData.getInstance().getLoginProfile() == null) {
			firstFragment = new PaymentSigninFragment();
			// If PaymentSigninFragment is shown first (meaning onBackPressed() should be handled differently)
			// *2* used to check for backstack count in onBackPressed()
			minBackStackCount = 2;
		}
		else {
			firstFragment = new PaymentCustomerInfoFragment();
			// If PaymentCustomerInfoFragment is shown first (meaning onBackPressed() will just finish())
			// *1* used to check for backstack count in onBackPressed()
			minBackStackCount = 1;
		}
		
		// A re-created activity gets its fragments back from the fragment manager.
		if (savedInstanceState != null) return;
		// Show first fragment (waiting for Smartfibe ID info or Customer info directly)
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	    transaction.add(R.id.container, firstFragment);
	    // The first fragment is on the back stack too, so the count is already 1 right after
	    // onCreate.
	    transaction.addToBackStack(null);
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
		// Pop backstack instead of going back to main activity until appropriate count left
		FragmentManager fm = getSupportFragmentManager();
    	int backStackCount = fm.getBackStackEntryCount();
    	// Example: with min 2 and count 3, back pops to 2; at count 2 or less the activity
    	// finishes without popping.
    	if(backStackCount > minBackStackCount) {
    		fm.popBackStack();
    	}
    	else {
    		finish();
    	}
	}

}
