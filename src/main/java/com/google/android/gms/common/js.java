/*
 * Subclass of fc that forwards the given array to the fc constructor, with b returning the array
 * produced by c.a.
 */
package com.google.android.gms.common;

final class js extends fc {
    js(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] b() {
        return c.a("");
    }
}
