package com.google.android.gms.common;

/**
 * A table of byte array sources.
 */
final class fs {
  static final
  c[] a = {
new ft(
      c.a("")),
new fu(
      c.a(""))
  };
}
