/*
 * Subclass of fc that passes its byte array to the superclass constructor and overrides b().
 */
package com.google.android.gms.common;

final class fe extends fc {
    fe(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
