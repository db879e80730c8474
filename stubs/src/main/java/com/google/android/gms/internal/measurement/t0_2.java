package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the measurement SDK's log-event task (measurement is not served, nothing is
 * uploaded): the event goes to every registered listener wrapper.
 */
public final class t0_2 implements Runnable {
    private final j0_2 client;
    private final String origin;
    private final String name;
    private final Bundle params;

    public t0_2(j0_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        long timestamp = System.currentTimeMillis();
        for (i0_2 wrapper : client.wrappers) {
            wrapper.onEvent(origin, name, params, timestamp);
        }
    }
}
