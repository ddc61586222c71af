/*
 * Holds a two-entry c array of jr and js instances, built once when the class initializes.
 */
package com.google.android.gms.common;

final class jq {
    static final c[] a = new c[]{new jr(c.a("")), new js(c.a(""))};
}
