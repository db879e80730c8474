package com.google.android.gms.internal.ads;

import java.util.Objects;

/**
 * Stand-in for the ads SDK's injection null check (the ads SDK is not served).
 */
public final class wu {
    public static void B0(Object value) {
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}
