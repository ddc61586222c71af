/*
 * Holds a two-element static array pairing one dv and one dw.
 */
package com.google.android.gms.common;

final class du {
    static final c[] a = new c[]{new dv(c.a("")), new dw(c.a(""))};
}
