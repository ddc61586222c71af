/*
 * Subclass of fc that hands its byte array unchanged to fc's constructor and overrides b.
 */
package com.google.android.gms.common;

final class gt extends fc {
   gt(byte[] bytes) {
      super(bytes);
   }

   @Override
   protected byte[] b() {
      return c.a("");
   }
}
