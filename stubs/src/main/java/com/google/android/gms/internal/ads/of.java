package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK provider of an rd (the ads SDK is not served).
 */
public final class of implements ZG {
    private final rd value;

    public of(rd value) {
        this.value = value;
    }

    public rd a() {
        return value;
    }

    @Override
    public Object h() {
        return a();
    }
}
