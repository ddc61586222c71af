/*
 * Static two-element array a of dd and de_2, created at class initialization.
 */
package com.google.android.gms.common;

final class dc {
    static final c[] a = new c[]{new dd(c.a("")), new de_2(c.a(""))};
}
