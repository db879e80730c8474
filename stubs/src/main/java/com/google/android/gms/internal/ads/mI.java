package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK callback holder (the ads SDK is not served): the object it calls back.
 */
public final class mI {
    public final Object w;

    public mI(Object w) {
        this.w = w;
    }
}
