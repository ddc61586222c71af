/*
 * Holds a two-element c array, built once when the class initializes, from an hs and an ht
 * instance.
 */
package com.google.android.gms.common;

final class hr {

    static final c[] a = new c[] {
        new hs(c.a("")),
        new ht(c.a(""))
    };

}
