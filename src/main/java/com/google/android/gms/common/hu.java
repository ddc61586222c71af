/*
 * Holds a two-element c array, built once when the class initializes, from an hv and an hw
 * instance.
 */
package com.google.android.gms.common;

final class hu {

    static final c[] a = new c[] {
        new hv(c.a("")),
        new hw(c.a(""))
    };

}
