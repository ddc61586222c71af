package com.google.android.gms.common;

/**
 * Wraps a byte array
 */
final class fk extends fc {
  fk(byte[] data) {
    super(data);
  }

  @Override
  protected byte[] b() {
    return c.a("");
  }
}
