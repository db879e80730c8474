/*
 * Wraps the app-private SharedPreferences file SHARED_PRIVATE; the static holder's factory builds
 * instances from a Context.
 */
package app.language;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrivatePrefs {

    public static final ProviderHolder holder = new ProviderHolder(0, 0);
    public final SharedPreferences prefs;

    public PrivatePrefs(Context context) {
        this.prefs = context.getSharedPreferences("SHARED_PRIVATE", Context.MODE_PRIVATE);
    }

}
