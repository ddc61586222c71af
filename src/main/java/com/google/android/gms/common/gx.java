/*
 * Static two-entry c array, created once when gx is first initialized.
 */
package com.google.android.gms.common;

final class gx {
   static final c[] a = new c[]{new gy(c.a("")), new gz(c.a(""))};
}
