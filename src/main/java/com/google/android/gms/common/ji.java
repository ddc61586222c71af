/*
 * Holds a two-entry c array of jj and jk; both are fc subclasses, so fc is assignable to c.
 */
package com.google.android.gms.common;

final class ji {
    static final c[] a = new c[]{new jj(c.a("")), new jk(c.a(""))};
}
