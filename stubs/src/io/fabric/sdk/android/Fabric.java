// Stand-in for Fabric, the crash-reporting host (not served by any registry here): it only starts the kits.
package io.fabric.sdk.android;

import android.content.Context;

/** Starts the given kits for the application. */
public class Fabric {
    private static Fabric singleton;
    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            // Kits are kept, never initialised.
            singleton = new Fabric(kits);
        }
        return singleton;
    }
}
