package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

/** Element type of the certificate tables: each entry is a run of bytes written as a string. */
abstract class c {
    /**
     * ISO-8859-1 maps each char 0–255 to one byte, so the byte count equals the string length. A
     * char above 255 becomes '?'.
     */
    static byte[] a(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
