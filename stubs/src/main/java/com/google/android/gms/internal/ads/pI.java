package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK player analytics event (the ads SDK is not served).
 */
public final class pI {
    public final int a;

    public pI(int a) {
        this.a = a;
    }
}
