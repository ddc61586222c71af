package com.google.android.gms.common;

/**
 * Wraps a byte array
 */
final class fq extends fc {
  fq(byte[] data) {
    super(data);
  }

  @Override
  protected byte[] b() {
    return c.a("");
  }
}
