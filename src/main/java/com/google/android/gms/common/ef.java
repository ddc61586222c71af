/*
 * Static array of two c entries, an eg and an eh, each built from a c.a result when the class
 * initializes.
 */
package com.google.android.gms.common;

final class ef {
    static final c[] a = new c[]{
        new eg(c.a("")),
        new eh(c.a(""))
    };
}
