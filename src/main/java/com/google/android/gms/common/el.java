/*
 * Static array of two c entries, an em and an en, each built from a c.a result when the class
 * initializes.
 */
package com.google.android.gms.common;

final class el {
    static final c[] a = new c[]{
        new em(c.a("")),
        new en(c.a(""))
    };
}
