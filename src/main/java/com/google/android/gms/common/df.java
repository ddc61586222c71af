/*
 * Static two-element array a of dg and dh, each built from c.a("").
 */
package com.google.android.gms.common;

final class df {
    static final c[] a = new c[]{new dg(c.a("")), new dh(c.a(""))};
}
