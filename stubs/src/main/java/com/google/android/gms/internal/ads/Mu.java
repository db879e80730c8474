package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK value type (the ads SDK is not served); no members are used.
 */
public final class Mu {
}
