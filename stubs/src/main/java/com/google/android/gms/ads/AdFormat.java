package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad formats (the ads SDK is not served).
 */
public enum AdFormat {
    BANNER
}
