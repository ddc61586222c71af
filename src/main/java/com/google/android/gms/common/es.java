/*
 * Subclass of fc that hands its byte array to the superclass and overrides b() to return the
 * result of c.a.
 */
package com.google.android.gms.common;

final class es extends fc {
    es(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
