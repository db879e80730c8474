package us.com.realm;

import android.app.Application;

import common.OpenAppAdvert;

/**
 * The application. It holds the open-app advert once one has been loaded; until then it is null
 * and MainActivity shows none.
 */
public final class App extends Application {
    public OpenAppAdvert openAppAdvert;
}
