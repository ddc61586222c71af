/*
 * Holds a two-element static array pairing one dp and one dq.
 */
package com.google.android.gms.common;

final class do_ {
    static final c[] a = new c[]{new dp(c.a("")), new dq(c.a(""))};
}
