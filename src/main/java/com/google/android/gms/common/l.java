/*
 * Subclass of fc that passes its constructor bytes up to fc and overrides b() to return bytes from
 * c.a.
 */
package com.google.android.gms.common;

final class l extends fc {
  l(byte[] checkable) {
    super(checkable);
  }

  @Override
  protected byte[] b() {
    return c.a("");
  }
}
