/*
 * Holds a two-slot static c array, filled during class initialization with a gs in slot 0 and a gt
 * in slot 1, each built from c.a.
 */
package com.google.android.gms.common;

final class gr {
    static final c[] a = new c[2];

    static {
        a[0] = new gs(c.a(""));
        a[1] = new gt(c.a(""));
    }
}
