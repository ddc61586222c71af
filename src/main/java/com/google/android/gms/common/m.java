/*
 * Holds one static array, filled once at class initialization, with an n and an o, each built from
 * bytes returned by c.a.
 */
package com.google.android.gms.common;

final class m {
  static final c[] a = { new n(c.a("")), new o(c.a(""))};
}
