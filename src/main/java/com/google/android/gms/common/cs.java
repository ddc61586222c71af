/*
 * Subclass of fc that passes its bytes to super and overrides b() with c.a("").
 */
package com.google.android.gms.common;

final class cs extends fc {
    cs(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
