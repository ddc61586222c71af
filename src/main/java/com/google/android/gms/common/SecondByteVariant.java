/*
 * A ByteSource whose loadBytes converts its own string literal with ByteCodec.toBytes, as
 * FirstByteVariant does.
 */
package com.google.android.gms.common;

final class SecondByteVariant extends ByteSource {
    SecondByteVariant(byte[] document) {
        super(document);
    }

    @Override
    protected byte[] loadBytes() {
        return ByteCodec.toBytes("");
    }
}
