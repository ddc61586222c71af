// Stand-in for Google Analytics (not served by any registry here): hands out trackers that keep their hits.
package com.google.android.gms.analytics;

import android.content.Context;

/** The analytics instance of the application. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /** A tracker configured by the given XML resource. */
    public Tracker newTracker(int configResId) {
        // Keeps the resource name only, reading no XML.
        return new Tracker(context.getResources().getResourceEntryName(configResId));
    }
}
