/*
 * Subclass of fc, created in v's array, that passes its constructor bytes to fc and overrides b()
 * to return bytes from c.a.
 */
package com.google.android.gms.common;

final class x extends fc {
  x(byte[] checkable) {
    super(checkable);
  }

  @Override
  protected byte[] b() {
    return c.a("");
  }
}
