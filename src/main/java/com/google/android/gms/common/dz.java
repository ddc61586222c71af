/*
 * Subclass of fc that hands its byte array to the superclass constructor and overrides b() to
 * return the result of c.a.
 */
package com.google.android.gms.common;

final class dz extends fc {
    dz(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
