/*
 * Holds one static array, filled once at class initialization, with a w and an x, each built from
 * bytes returned by c.a.
 */
package com.google.android.gms.common;

final class v {
  static final c[] a = { new w(c.a("")), new x(c.a(""))};
}
