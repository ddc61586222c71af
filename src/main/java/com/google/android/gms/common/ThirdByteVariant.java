/*
 * A ByteSource subclass whose loadBytes returns ByteCodec.toBytes applied to a fixed literal.
 */
package com.google.android.gms.common;

final class ThirdByteVariant extends ByteSource {
    ThirdByteVariant(byte[] document) {
        super(document);
    }

    @Override
    protected byte[] loadBytes() {
        return ByteCodec.toBytes("");
    }
}
