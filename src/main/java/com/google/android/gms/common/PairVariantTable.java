/*
 * Holds a two-element ByteCodec array, built once when the class is first initialized.
 */
package com.google.android.gms.common;

final class PairVariantTable {
    static final ByteCodec[] variants;

    static {
        variants = new ByteCodec[]{new FallbackBytesOne(ByteCodec.toBytes("")), new FallbackBytesTwo(ByteCodec.toBytes(""))};
    }
}
