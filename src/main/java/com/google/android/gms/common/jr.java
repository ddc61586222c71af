/*
 * Subclass of fc that hands its byte array to the superclass and overrides b to return bytes from
 * c.a.
 */
package com.google.android.gms.common;

final class jr extends fc {
    jr(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] b() {
        return c.a("");
    }
}
