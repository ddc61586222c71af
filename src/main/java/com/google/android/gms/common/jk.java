/*
 * Subclass of fc whose b() returns c.a's result; ji places instances in its static array.
 */
package com.google.android.gms.common;

final class jk extends fc {

    /* package */ jk(byte[] backingBytes) {
        super(backingBytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
