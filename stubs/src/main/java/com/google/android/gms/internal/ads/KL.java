package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK player-listener interface (the ads SDK is not served).
 */
public interface KL {
}
