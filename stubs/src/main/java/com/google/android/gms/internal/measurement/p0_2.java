package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement SDK client task (measurement is not served). Kind 0 starts the
 * exposure of an ad unit, kind 1 ends it.
 */
public final class p0_2 implements Runnable {
    private final j0_2 client;
    private final String unit;
    private final int kind;

    public p0_2(j0_2 client, String unit, int kind) {
        this.client = client;
        this.unit = unit;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.exposures.put(unit, System.currentTimeMillis());
        } else {
            client.exposures.remove(unit);
        }
    }
}
