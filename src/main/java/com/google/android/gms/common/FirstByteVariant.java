/*
 * A ByteSource subclass whose loadBytes override converts a fixed string literal through
 * ByteCodec.toBytes.
 */
package com.google.android.gms.common;

final class FirstByteVariant extends ByteSource {
    FirstByteVariant(byte[] document) {
        super(document);
    }

    @Override
    protected byte[] loadBytes() {
        return ByteCodec.toBytes("");
    }
}
