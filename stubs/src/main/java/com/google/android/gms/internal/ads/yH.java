package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's video player (the ads SDK is not served): u holds its analytics
 * dispatcher p.
 */
public final class yH implements KL {
    public final Player u = new Player();

    public static final class Player {
        public final vI p = new vI();
    }
}
