package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK provider (the ads SDK is not served).
 */
public final class Oh implements ZG {
    private final Object value;

    public Oh(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }

    @Override
    public Object h() {
        return a();
    }
}
