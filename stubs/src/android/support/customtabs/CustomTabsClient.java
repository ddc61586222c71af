// Stand-in for the support library's custom tabs (not served by any registry here): the client of
// a browser's custom tabs service.
package android.support.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Binds the named browser's custom tabs service and opens sessions on it. */
public class CustomTabsClient {
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    private final ComponentName service;
    private final IBinder binder;

    CustomTabsClient(ComponentName service, IBinder binder) {
        this.service = service;
        this.binder = binder;
    }

    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    /** Asks the browser to start up ahead of a launch. */
    public boolean warmup(long flags) {
        // Always true; the support library asks the browser's service instead.
        return true;
    }

    public CustomTabsSession newSession(CustomTabsCallback callback) {
        return new CustomTabsSession(service, binder, callback);
    }
}
