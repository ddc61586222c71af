/*
 * Static array with one c entry, an es built from a c.a result when the class initializes.
 */
package com.google.android.gms.common;

final class er {
    static final c[] a = new c[]{
        new es(c.a(""))
    };
}
