/*
 * Subclass of fc that hands its constructor bytes to the superclass and answers b() with c.a
 * applied to a fixed string literal.
 */
package com.google.android.gms.common;

final class gs extends fc {

    gs(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }

}
