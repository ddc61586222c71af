// Stand-in for Google Play services' ConnectionResult (not served by any registry here).
package com.google.android.gms.common;

/** Play services availability codes. */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
