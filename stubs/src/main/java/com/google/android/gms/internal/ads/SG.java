package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's factory interface (the ads SDK is not served).
 */
public interface SG extends ZG {
}
