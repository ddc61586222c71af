/*
 * Static array with one c entry, an ee built from a c.a result and created when the class
 * initializes.
 */
package com.google.android.gms.common;

final class ed {
    static final c[] a = new c[]{
        new ee(c.a(""))
    };
}
