/*
 * Holds a one-element ByteCodec array, filled during static class initialization.
 */
package com.google.android.gms.common;

final class SingleVariantTable {
    static final ByteCodec[] variants;

    static {
        variants = new ByteCodec[]{new SoleByteVariant(ByteCodec.toBytes(""))};
    }
}
