package th.co.zaltefen.aisfibre.utils;

import android.util.Log;

/**
 * Writes to android.util.Log only while logging is enabled (the application sets it per build).
 */
public class ManagedLog {

    /**
     * Off until the application turns it on. volatile, so a change made on one thread is seen by
     * logging on others.
     */
    private static volatile boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, msg);
        }
    }
}
