/*
 * Application subclass that prepares process-wide services at startup. It turns on crash reporting
 * when the build flag allows it, initializes the preferences helper and sets logging from the
 * build config. It also builds analytics trackers on first request and caches them, one per
 * TrackerName.
 */
package th.co.zaltefen.aisfibre;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import th.co.zaltefen.aisfibre.utils.ManagedLog;
import th.co.zaltefen.aisfibre.utils.PreferencesHelper;

public class AisFibreNetApplication extends Application {

    private HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();

        if (BuildConfig.FABRIC_ENABLE) {
            Fabric.with(this, new Crashlytics());
        }

        // Application.onCreate runs before any activity or service, so the helper is ready when
        // those components read preferences.
        PreferencesHelper.initialize(getApplicationContext());

        ManagedLog.setLogEnabled(BuildConfig.LOG_ENABLE);

    }

    /**
     * Synchronized so that concurrent callers all get the one cached tracker for each name. A name
     * with no switch case caches null, and every later call returns null without trying again.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t = null;



            switch (trackerId) {
                case APP_TRACKER:
                    // tracker configuration XML resource
                    t = analytics.newTracker(2131099648);
                    break;
            }

            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }

    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
    }
}
