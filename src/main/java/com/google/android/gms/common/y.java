/*
 * Holds one static array, filled once at class initialization, with a z and an aa, each built from
 * bytes returned by c.a.
 */
package com.google.android.gms.common;

final class y {
  static final c[] a = { new z(c.a("")), new aa(c.a(""))};
}
