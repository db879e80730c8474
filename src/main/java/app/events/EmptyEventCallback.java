/*
 * No-op EventCallback: onEvent ignores its payload and returns.
 */
package app.events;

import app.payload.Payload;

public final class EmptyEventCallback implements EventCallback {
    @Override
    public final void onEvent(Payload payload) {
    }
}
