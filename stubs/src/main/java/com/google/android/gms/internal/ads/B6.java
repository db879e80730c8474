package com.google.android.gms.internal.ads;

import android.content.Context;

import adconfig.AdClientConfig;

/**
 * Stand-in for the ads SDK's flag registry (the ads SDK is not served): G8 is the flag that moves
 * banner loading to the background executor.
 */
public final class B6 {
    public static final Object G8 = "gads:banner_load_in_background:enabled";

    public static void b(Context context) {
        // Registers the default value, keeping one already set.
        AdClientConfig.instance.flags.putIfAbsent(G8, Boolean.FALSE);
    }
}
