/*
 * Holds one static array of c, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class ff {
    /**
     * The first entry is an fg and the second an fh, each built from c.a output.
     */
    static final c[] a = new c[]{new fg(c.a("")), new fh(c.a(""))};
}
