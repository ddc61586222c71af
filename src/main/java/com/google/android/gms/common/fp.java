package com.google.android.gms.common;

/**
 * A table of byte array sources.
 */
final class fp {
  static final
  c[] a = {
new fq(
      c.a("")),
new fr(
      c.a(""))
  };
}
