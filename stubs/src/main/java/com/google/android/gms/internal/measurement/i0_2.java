package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import events.EventListener;

/**
 * Stand-in for the measurement SDK's listener wrapper (measurement is not served): hands each
 * event on to the wrapped listener.
 */
public final class i0_2 {
    public final EventListener listener;

    public i0_2(EventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
