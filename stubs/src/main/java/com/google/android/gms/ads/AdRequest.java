package com.google.android.gms.ads;

import adconfig.RequestOptions;

/**
 * Stand-in for the ads SDK's banner ad request (the ads SDK is not served): it only carries the
 * request options handed to the loader.
 */
public final class AdRequest {
    public final RequestOptions request;

    public AdRequest(RequestOptions request) {
        this.request = request;
    }
}
