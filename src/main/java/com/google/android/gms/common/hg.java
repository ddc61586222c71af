/*
 * Holds a fixed static array of two c entries, an hh then an hi, each built from a c.a result.
 */
package com.google.android.gms.common;

final class hg {
    static final c[] a = {
            new hh(c.a("")),
            new hi(c.a(""))
    };
}
