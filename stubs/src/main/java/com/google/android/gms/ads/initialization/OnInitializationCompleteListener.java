package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ads SDK's initialization-complete listener type (the ads SDK is not served).
 */
public interface OnInitializationCompleteListener {
}
