/*
 * Holds a two-element static array pairing one dm and one dn.
 */
package com.google.android.gms.common;

final class dl {
    /**
     * Filled once during class initialization, so every reader shares this array.
     */
    static final c[] a = new c[]{
        new dm(c.a("")), 
        new dn(c.a(""))
    };
}
