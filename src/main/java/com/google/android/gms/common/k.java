/*
 * Subclass of fc whose constructor only passes the array upward and whose b override supplies
 * bytes from c.a.
 */
package com.google.android.gms.common;

final class k extends fc {
    k(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] b() {
        return c.a("");
    }
}
