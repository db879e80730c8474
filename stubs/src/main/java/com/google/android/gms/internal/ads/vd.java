package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK constants holder (the ads SDK is not served).
 */
public final class vd {
    public static final ud a = new ud();
}
