/*
 * Holds a two-entry c array of jo and jp instances, built once when the class initializes.
 */
package com.google.android.gms.common;

final class jn {
    static final c[] a = new c[]{new jo(c.a("")), new jp(c.a(""))};
}
