package com.google.android.gms.common;

/** {@link c} under the name the variant tables use. */
abstract class ByteCodec extends c {
    /**
     * Same as c.a: one byte per character.
     */
    static byte[] toBytes(String s) {
        return a(s);
    }
}
