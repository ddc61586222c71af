/*
 * Variant of fc that forwards constructor bytes to fc and overrides b with c.a.
 */
package com.google.android.gms.common;

final class gv extends fc {
   gv(byte[] bytes) {
      super(bytes);
   }

   @Override
   protected byte[] b() {
      return c.a("");
   }
}
