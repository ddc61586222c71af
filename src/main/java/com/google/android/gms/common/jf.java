/*
 * Holds a two-entry c array of jg and jh instances, built once when the class initializes.
 */
package com.google.android.gms.common;

final class jf {
    static final c[] a = new c[]{new jg(c.a("")), new jh(c.a(""))};
}
