package com.google.android.gms.common;

final class r extends fc {
    r(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return c.a("");
    }
}
