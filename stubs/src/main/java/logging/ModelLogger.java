package logging;

import android.util.Log;

/**
 * Stand-in for the model downloader's logger (the model downloader is not served).
 */
public class ModelLogger {
    private final String tag;

    public ModelLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
