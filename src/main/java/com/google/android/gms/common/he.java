/*
 * Passes its byte payload to fc's constructor and overrides b() to return the result of c.a.
 */
package com.google.android.gms.common;

final class he extends fc {
    he(byte[] payload) {
        super(payload);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
