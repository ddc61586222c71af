package com.google.android.gms.common;

/** A table entry made from the bytes it is given; b() gives the entry's own bytes. */
abstract class fc extends ByteCodec {
    final byte[] data;

    /**
     * Keeps the caller's array itself, so later writes to it show here.
     */
    fc(byte[] data) {
        this.data = data;
    }

    protected abstract byte[] b();
}
