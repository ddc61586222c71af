/*
 * Holds a two-element static array pairing one ds and one dt.
 */
package com.google.android.gms.common;

final class dr {
    static final c[] a = new c[]{new ds(c.a("")), new dt(c.a(""))};
}
