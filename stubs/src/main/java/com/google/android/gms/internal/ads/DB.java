package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK callback holder (the ads SDK is not served): the object it calls back.
 */
public final class DB {
    public final Object w;

    public DB(Object w) {
        this.w = w;
    }
}
