package measurement;

import android.os.Bundle;

/**
 * Stand-in for the analytics SDK's event-logger interface (analytics is not served).
 */
public interface EventLogger {
    void logEvent(String origin, String name, Bundle bundle);
}
