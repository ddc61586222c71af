/*
 * Callback for the custom tabs binding made in MainActivity.onStart. On connect it warms the
 * browser, stores a new session in the activity and hints the activity's url. On disconnect it
 * clears that session.
 */
package th.co.zaltefen.aisfibre.activity;

import android.content.ComponentName;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;
import android.widget.Toast;

class MainTabsConnection extends CustomTabsServiceConnection {
	final MainActivity activity;
	MainTabsConnection(MainActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
		// Pre-warming.
		client.warmup(0L);

		// Initialize a session as soon as possible.
		activity.session = client.newSession(null);

		// newSession may return null; then only a toast is shown and session stays null.
		if(activity.session != null){
			activity.session.mayLaunchUrl(activity.url, null, null);

		}
		else
		{
			Toast.makeText(activity, "Chrome custom tabs error.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.session = null;
	}
}
