/*
 * Holds one static array, filled once at class initialization, with a q and an r, each built from
 * bytes returned by c.a.
 */
package com.google.android.gms.common;

final class p {
  static final c[] a = { new q(c.a("")), new r(c.a(""))};
}
