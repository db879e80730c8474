package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a measurement SDK client task (measurement is not served). Kind 1 clears the
 * conditional user property with the given name.
 */
public final class m0_2 implements Runnable {
    private final j0_2 client;
    private final String name;
    private final int kind;

    public m0_2(j0_2 client, String name, String clearEventName, Bundle clearEventParams, int kind) {
        this.client = client;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            client.conditionalUserProperties.removeIf(p -> name.equals(p.getString("name")));
        }
    }
}
