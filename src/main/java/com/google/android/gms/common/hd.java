package com.google.android.gms.common;

/**
 * Array a is filled once at class load with two c entries.
 */
final class hd {
   static final c[] a = new c[]{
      new he(c.a("")), new hf(c.a(""))
   };
}
