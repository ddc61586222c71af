/*
 * Subclass of fc that forwards its constructor bytes and overrides b.
 */
package com.google.android.gms.common;

final class dm extends fc {
    dm(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
