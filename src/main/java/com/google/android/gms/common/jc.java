/*
 * Holds a two-entry c array of jd and je instances, built once when the class initializes.
 */
package com.google.android.gms.common;

final class jc {
    static final c[] a = new c[]{new jd(c.a("")), new je(c.a(""))};
}
