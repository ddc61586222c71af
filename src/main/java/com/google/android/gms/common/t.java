/*
 * Keeps the given bytes in data; b() encodes a literal with c.a.
 */
package com.google.android.gms.common;

final class t extends fc {
    t(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
