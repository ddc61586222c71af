/*
 * Holds a two-element c array, built once when the class initializes, from an hy and an hz
 * instance.
 */
package com.google.android.gms.common;

final class hx {

    static final c[] a = new c[] {
        new hy(c.a("")),
        new hz(c.a(""))
    };

}
