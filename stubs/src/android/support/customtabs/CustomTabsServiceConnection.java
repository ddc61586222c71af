// Stand-in for the support library's custom tabs (not served by any registry here): the browser's
// custom tabs service connection.
package android.support.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Hands a client for the bound browser service to onCustomTabsServiceConnected. */
public abstract class CustomTabsServiceConnection implements ServiceConnection {

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onCustomTabsServiceConnected(name, new CustomTabsClient(name, service));
    }
}
