package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point (the ads SDK is not served): initialising records the
 * listener and contacts no server.
 */
public final class MobileAds {
    public static y1.c_2 initializedWith;

    private MobileAds() {
    }

    public static void a(Context context, y1.c_2 listener) {
        initializedWith = listener;
    }
}
