package com.google.android.gms.common;

/**
 * Static field a holds two c entries, built during class initialization.
 */
final class ha {
   static final c[] a = new c[]{
      new hb(c.a("")), new hc(c.a(""))
   };
}
