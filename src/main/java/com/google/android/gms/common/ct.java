/*
 * Static two-element array a, filled once at class load from c.a("") results.
 */
package com.google.android.gms.common;

final class ct {
    static final c[] a = new c[]{new cu(c.a("")), new cv(c.a(""))};
}
