package com.google.android.gms.common;

/**
 * A table of byte array sources.
 */
final class fm {
  static final
  c[] a = {
new fn(
      c.a("")),
new fo(
      c.a(""))
  };
}
