package com.google.android.gms.common;

/** {@link fc} under the name the variant tables use: loadBytes() is its b(). */
abstract class ByteSource extends fc {
    /**
     * The array is kept as given by fc.
     */
    ByteSource(byte[] document) {
        super(document);
    }

    protected abstract byte[] loadBytes();

    /**
     * Subclasses override loadBytes; this only forwards to it.
     */
    @Override
    protected byte[] b() {
        return loadBytes();
    }
}
