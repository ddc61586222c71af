/*
 * Two-element array of gv and gw instances, built once during class initialization.
 */
package com.google.android.gms.common;

final class gu {
   static final c[] a = new c[]{
      new gv(c.a("")), new gw(c.a(""))
   };
}
