/*
 * Subclass of fc that passes its byte array to the superclass constructor and overrides b().
 */
package com.google.android.gms.common;

final class fg extends fc {
    fg(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
