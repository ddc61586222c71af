/*
 * Subclass of fc that passes its bytes to fc's constructor and overrides b to return whatever c.a
 * produces.
 */
package com.google.android.gms.common;

final class hq extends fc {

    hq(byte[] input) {
        super(input);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }

}
