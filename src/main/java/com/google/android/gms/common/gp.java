/*
 * Holds a one-slot static c array, filled once during class initialization with a gq built from
 * the result of c.a.
 */
package com.google.android.gms.common;

final class gp {
    static final c[] a = new c[1];

    static {
        a[0] = new gq(c.a(""));
    }
}
