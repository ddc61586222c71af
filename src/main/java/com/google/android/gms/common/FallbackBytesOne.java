/*
 * Keeps the given document; each loadBytes() call encodes a string literal to ISO-8859-1 bytes
 * through ByteCodec.toBytes.
 */
package com.google.android.gms.common;

final class FallbackBytesOne extends ByteSource {
    FallbackBytesOne(byte[] document) {
        super(document);
    }

    @Override
    protected byte[] loadBytes() {
        return ByteCodec.toBytes("");
    }
}
