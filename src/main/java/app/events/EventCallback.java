/*
 * Single-method callback contract taking a Payload; EmptyEventCallback implements it as a no-op.
 */
package app.events;

import app.payload.Payload;

public interface EventCallback {
    void onEvent(Payload payload);
}
