/*
 * Holds one static array of c, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class fi {
    /**
     * The entries are an fj, an fk and an fl, in that order, each built from c.a output.
     */
    static final c[] a = new c[]{new fj(c.a("")), new fk(c.a("")), new fl(c.a(""))};
}
