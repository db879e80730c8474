package events;

import android.os.Bundle;

/**
 * Stand-in for the analytics SDK's measurement event listener (analytics is not served).
 */
public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
