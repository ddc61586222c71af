/*
 * Holds a two-element static array pairing one dy and one dz.
 */
package com.google.android.gms.common;

final class dx {
    static final c[] a = new c[]{new dy(c.a("")), new dz(c.a(""))};
}
