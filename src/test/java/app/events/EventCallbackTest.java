/*
 * Checks that an EmptyEventCallback accepts a null payload without throwing.
 */
package app.events;

import org.junit.Test;

public class EventCallbackTest {
    @Test
    public void emptyCallbackIgnoresPayload() {
        EventCallback callback = new EmptyEventCallback();
        callback.onEvent(null);
    }
}
