/*
 * Subclass of fc that passes its bytes to fc's constructor; b() returns c.a applied to a literal.
 */
package com.google.android.gms.common;

final class jb extends fc {

    jb(byte[] backingBytes) {
        super(backingBytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
