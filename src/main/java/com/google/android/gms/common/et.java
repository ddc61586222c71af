/*
 * Static array of two c entries, an eu and an ev, each built from a c.a result when the class
 * initializes.
 */
package com.google.android.gms.common;

final class et {
    static final c[] a = new c[]{
        new eu(c.a("")),
        new ev(c.a(""))
    };
}
