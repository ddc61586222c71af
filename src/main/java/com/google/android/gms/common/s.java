/*
 * Holds one static array, filled once at class initialization, with a t and a u, each built from
 * bytes returned by c.a.
 */
package com.google.android.gms.common;

final class s {
  static final c[] a = { new t(c.a("")), new u(c.a(""))};
}
