package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a measurement SDK client task (measurement is not served). Kind 2 registers a
 * listener wrapper for event delivery; kind 0 sets a conditional user property (replacing one of
 * the same name).
 */
public final class k0_2 implements Runnable {
    private final j0_2 client;
    private final Object arg;
    private final int kind;

    public k0_2(j0_2 client, Object arg, int kind) {
        this.client = client;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            client.wrappers.add((i0_2) arg);
        } else {
            Bundle property = (Bundle) arg;
            String name = property.getString("name");
            client.conditionalUserProperties.removeIf(p -> name != null && name.equals(p.getString("name")));
            client.conditionalUserProperties.add(new Bundle(property));
        }
    }
}
