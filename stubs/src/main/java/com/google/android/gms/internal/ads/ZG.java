package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's injection provider interface (the ads SDK is not served).
 */
public interface ZG {
    Object h();
}
