/*
 * Static array of two c entries, an ej and an ek, each built from a c.a result when the class
 * initializes.
 */
package com.google.android.gms.common;

final class ei {
    static final c[] a = new c[]{
        new ej(c.a("")),
        new ek(c.a(""))
    };
}
