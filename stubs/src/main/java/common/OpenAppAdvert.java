package common;

import android.app.Activity;

import advert.AdvertListener;

/**
 * Stand-in for the ads SDK's app-open advert (the ads SDK is not served): showing it records the
 * activity it was shown over and the listener, and displays nothing.
 */
public class OpenAppAdvert {
    public Activity shownOver;
    public AdvertListener listener;

    public void show(Activity activity, AdvertListener listener) {
        this.shownOver = activity;
        this.listener = listener;
    }
}
