/*
 * Holds a one-entry c array containing a single jm, built when the class initializes.
 */
package com.google.android.gms.common;

final class jl {
    static final c[] a = new c[]{new jm(c.a(""))};
}
