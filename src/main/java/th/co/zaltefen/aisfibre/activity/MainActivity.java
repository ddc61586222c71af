package th.co.zaltefen.aisfibre.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.CirclePageIndicator;

import th.co.zaltefen.aisfibre.R;
import th.co.zaltefen.aisfibre.adapter.BannerAdapter;
import th.co.zaltefen.aisfibre.analytics.GATrackerHelper;
import th.co.zaltefen.aisfibre.utils.UiHelper;
import th.co.zaltefen.aisfibre.utils.Utils;
import th.co.zaltefen.aisfibre.views.LoopViewPager;

/**
 * Home screen with four navigation buttons and a banner pager; keeps a custom tabs session bound
 * while visible to open the extended-area page.
 */
public class MainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private LoopViewPager pager;
	/**
	 * Set on the first handled click and reset in onResume, so repeated taps start only one
	 * activity until the user comes back.
	 */
	private boolean navigating;
	/* ------------- Chrome custom tabs  ------------- */
	CustomTabsSession session;
	Uri url;
	/**
	 * Connection fills in session and preloads url once bound; session stays null until then, and
	 * the builder accepts a null session.
	 */
	private CustomTabsServiceConnection connection = new MainTabsConnection(this);
	/* ------------- end Chrome custom tabs  ------------- */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		
		// Assign on-click event listeners
		View extendedAreaBtn = this.findViewById(R.id.extended_area_btn);
		View requestFreeWifiBtn = this.findViewById(R.id.request_freewifi_btn);
		View reportProblemBtn = this.findViewById(R.id.report_problem_btn);
		View paymentBtn = this.findViewById(R.id.payment_btn);
		
		UiHelper.createRippleEffect(extendedAreaBtn);
		UiHelper.createRippleEffect(requestFreeWifiBtn);
		UiHelper.createRippleEffect(reportProblemBtn);
		UiHelper.createRippleEffect(paymentBtn);
		
		// Each button gets the ripple wrapper around this activity, so onClick runs through
		// UiHelper after the ripple effect.
		extendedAreaBtn.setOnClickListener(UiHelper.getRippleOnClickWrapper(this));
		requestFreeWifiBtn.setOnClickListener(UiHelper.getRippleOnClickWrapper(this));
		reportProblemBtn.setOnClickListener(UiHelper.getRippleOnClickWrapper(this));
		paymentBtn.setOnClickListener(UiHelper.getRippleOnClickWrapper(this));
		
		// Init banner pager
		pager = (LoopViewPager)findViewById(R.id.pager);
        CirclePageIndicator pageIndicator = (CirclePageIndicator)findViewById(R.id.pageIndicator);
        BannerAdapter adapter = new BannerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pageIndicator.setViewPager(pager);
        pageIndicator.setOnPageChangeListener(this);
		
		// Tracking
		GATrackerHelper.initializeForActivity(this);
		GATrackerHelper.sendScreenView(R.string.screen_main_page);
		
		/* ------------- Chrome custom tabs  ------------- */
		url = Uri.parse("https://extended-area.example/");
		/* ------------- end Chrome custom tabs  ------------- */
	}
	
	/* ------------- Chrome custom tabs  ------------- */
	@Override
	protected void onStart(){
		super.onStart();
		try{
			// Force binding to Chrome (and not use default browser choice dialog).
			CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", connection);
		}catch(Exception e){
			// Ignored: custom tabs are optional.
		}
	}
	/* ------------- end Chrome custom tabs  ------------- */

	@Override
	protected void onResume(){
		super.onResume();
		Utils.updateAppLang();
		// Clears the guard set in onClick so buttons work again after returning from a launched
		// screen.
		navigating = false;
	}
	
	/* ------------- Chrome custom tabs  ------------- */
	@Override
	protected void onStop() {
		super.onStop();
		try{
			// Paired with the bind in onStart; unbinding a connection that never bound throws,
			// which is swallowed here.
			unbindService(connection);
		}catch(Exception e){
			// Ignored: custom tabs are optional.
		}
	}
	/* ------------- end Chrome custom tabs  ------------- */

	@Override
	public void onClick(View v)
	{
		if(!navigating)
		{
			Intent intent;
			// Ids not listed here leave navigating false, so the guard is set only for real
			// navigation.
			switch(v.getId()) {
			case R.id.extended_area_btn:
				navigating = true;
				/* ------------- Chrome custom tabs  ------------- */
				try {
					// Fire off an intent with URL, relies on exception thrown if Chrome tabs are not available.
					CustomTabsIntent intentBuilder = new CustomTabsIntent.Builder(session).setToolbarColor(getResources().getColor(R.color.status_bar)).build();
					intentBuilder.launchUrl(this, url);
				}catch (Exception e){
					// Custom tabs failed, use default browser.
					intent = new Intent(Intent.ACTION_VIEW, url);
					startActivity(intent);
				}
				/* ------------- end Chrome custom tabs  ------------- */
				break;
			case R.id.request_freewifi_btn:
				navigating = true;
				intent = new Intent(this, FreeWifiActivity.class);
				startActivity(intent);
				break;
			case R.id.payment_btn:
				navigating = true;
				intent = new Intent(this, PaymentActivity.class);
				startActivity(intent);
				break;
			case R.id.report_problem_btn:
				navigating = true;
				intent = new Intent(this, ReportProblemActivity.class);
				startActivity(intent);
				break;
			}
		}	
	}

	/**
	 * Empty page callbacks exist only to satisfy OnPageChangeListener for the indicator.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
