// Stand-in for the support library's custom tabs (not served by any registry here): one session on
// a browser's custom tabs service.
package android.support.customtabs;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

/** A session tied to the browser whose service it was opened on. */
public class CustomTabsSession {
    final ComponentName service;
    final IBinder binder;
    final CustomTabsCallback callback;
    Uri likelyUrl;

    CustomTabsSession(ComponentName service, IBinder binder, CustomTabsCallback callback) {
        this.service = service;
        this.binder = binder;
        this.callback = callback;
    }

    /** Hints the URL that is likely to be launched next. */
    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        // Only keeps the URL; the library informs the browser.
        likelyUrl = url;
        return true;
    }
}
