/*
 * Static two-element array a of dj and dk, created at class initialization.
 */
package com.google.android.gms.common;

final class di {
    static final c[] a = new c[]{new dj(c.a("")), new dk(c.a(""))};
}
