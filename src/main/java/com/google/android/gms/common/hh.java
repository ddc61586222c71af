/*
 * The first entry of hg.a; passes its payload to fc and overrides b() to return c.a's result.
 */
package com.google.android.gms.common;

final class hh extends fc {
    hh(byte[] payload) {
        super(payload);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
