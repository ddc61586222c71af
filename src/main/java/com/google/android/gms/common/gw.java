/*
 * Same shape as gv: constructor bytes go straight to fc, and b is overridden.
 */
package com.google.android.gms.common;

final class gw extends fc {
   gw(byte[] bytes) {
      super(bytes);
   }

   @Override
   protected byte[] b() {
      return c.a("");
   }
}
