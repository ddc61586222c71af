/*
 * Keeps the given bytes in data; b() encodes a literal with c.a.
 */
package com.google.android.gms.common;

final class jv extends fc {
    jv(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
