/*
 * Holds a SecondByteVariant and a ThirdByteVariant in a ByteCodec array, which compiles only if
 * ByteSource is a ByteCodec subtype.
 */
package com.google.android.gms.common;

final class VariantTable {
    static final ByteCodec[] variants;

    static {
        variants = new ByteCodec[]{new SecondByteVariant(ByteCodec.toBytes("")), new ThirdByteVariant(ByteCodec.toBytes(
                ""))};
    }
}
