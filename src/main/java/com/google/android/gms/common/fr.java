package com.google.android.gms.common;

/**
 * Wraps a byte array
 */
final class fr extends fc {
  fr(byte[] data) {
    super(data);
  }

  @Override
  protected byte[] b() {
    return c.a("");
  }
}
