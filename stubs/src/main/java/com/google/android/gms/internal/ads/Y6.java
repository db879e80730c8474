package com.google.android.gms.internal.ads;

/**
 * Stand-in for one of the ads SDK's boolean flags (the ads SDK is not served); off by default.
 */
public final class Y6 {
    public static final Y6 j = new Y6();

    public volatile Boolean value = Boolean.FALSE;

    public Object l() {
        return value;
    }
}
