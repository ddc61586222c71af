/*
 * Static two-element array a of da and db, created at class initialization.
 */
package com.google.android.gms.common;

final class cz {
    static final c[] a = new c[]{new da(c.a("")), new db(c.a(""))};
}
