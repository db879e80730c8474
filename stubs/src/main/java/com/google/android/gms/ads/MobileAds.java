package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ads SDK's entry point (the ads SDK is not served): initialising records the
 * listener and contacts no server.
 */
public final class MobileAds {
    public static OnInitializationCompleteListener initializedWith;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializedWith = listener;
    }
}
