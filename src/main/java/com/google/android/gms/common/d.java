/*
 * Static two-element array a of e and f, created at class initialization.
 */
package com.google.android.gms.common;

final class d {
    static final c[] a = new c[]{new e(c.a("")), new f(c.a(""))};
}
