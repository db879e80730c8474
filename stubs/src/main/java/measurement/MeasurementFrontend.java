package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;

/**
 * Stand-in for the analytics SDK's event frontend (analytics is not served, nothing is uploaded):
 * logged events are kept in memory.
 */
public class MeasurementFrontend {
    public final MeasurementService service = new MeasurementService();
    public final List<Event> events = new ArrayList<>();

    public LongSupplier clock() {
        return System::currentTimeMillis;
    }

    /**
     * adjustForUser and callListeners are ignored in this stub, so no listener is called, unlike
     * the SDK, which notifies them.
     */
    public synchronized void logEventInternal(String origin, String name, Bundle params,
                                              boolean adjustForUser, boolean callListeners,
                                              long timestamp) {
        events.add(new Event(origin, name, params, timestamp));
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestamp;

        Event(String origin, String name, Bundle params, long timestamp) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestamp = timestamp;
        }
    }
}
