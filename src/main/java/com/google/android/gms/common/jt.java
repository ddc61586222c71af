/*
 * Holds a static c array with two entries, ju at index 0 and jv at index 1, built once when the
 * class loads.
 */
package com.google.android.gms.common;

final class jt {
    static final c[] a;
    
    static {
        a = new c[] { new ju(c.a("")), new jv(c.a("")) };
    }
}
