package com.google.android.gms.internal.ads;

import android.content.Context;

import adconfig.RequestOptions;
import adload.BannerLoadCallback;

import com.google.android.gms.ads.AdFormat;

/**
 * Stand-in for the ads SDK's banner loader (the ads SDK is not served, nothing is fetched): the
 * loaded "ad" is this loader, which describes the context, format and request it was given.
 */
public final class lb {
    public final Context context;
    public final AdFormat format;
    public final RequestOptions request;
    public final int kind;

    public lb(Context context, AdFormat format, RequestOptions request, int kind) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.kind = kind;
    }

    public void n(BannerLoadCallback callback) {
        callback.onAdLoaded(this);
    }
}
