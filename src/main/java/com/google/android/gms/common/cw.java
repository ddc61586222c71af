/*
 * Static two-element array a of cx and cy, created at class initialization.
 */
package com.google.android.gms.common;

final class cw {
    static final c[] a = new c[]{new cx(c.a("")), new cy(c.a(""))};
}
