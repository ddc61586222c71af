/*
 * Static array of two c entries, an eb and an ec, each built from a c.a result and created once
 * when the class initializes.
 */
package com.google.android.gms.common;

final class ea {
    static final c[] a = new c[]{
        new eb(c.a("")),
        new ec(c.a(""))
    };
}
