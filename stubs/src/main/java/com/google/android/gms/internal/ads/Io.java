package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK callback interface (the ads SDK is not served).
 */
public interface Io {
    void g(Object value);
}
