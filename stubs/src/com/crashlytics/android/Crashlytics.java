// Stand-in for Crashlytics crash reporting (not served by any registry here): it starts and does nothing else.
package com.crashlytics.android;

/** The crash-reporting kit handed to Fabric. */
public class Crashlytics {
}
