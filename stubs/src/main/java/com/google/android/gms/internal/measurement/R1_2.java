package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Stand-in for the measurement SDK's content-provider flag source (measurement is not served):
 * the resolver and the key/value table it reads.
 */
public final class R1_2 {
    public static final String[] C = {"key", "value"};

    public final ContentResolver u;
    public final Uri v;

    public R1_2(ContentResolver resolver, Uri uri) {
        this.u = resolver;
        this.v = uri;
    }
}
