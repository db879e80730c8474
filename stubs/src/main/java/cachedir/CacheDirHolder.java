package cachedir;

import android.content.Context;

/**
 * Stand-in for Lottie's network-cache directory provider (private in lottie 3.7.0): the context
 * whose cache directory holds the network cache.
 */
public final class CacheDirHolder {
    public final Context context;

    public CacheDirHolder(Context context) {
        this.context = context;
    }
}
