package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK player's analytics dispatcher (the ads SDK is not served): events are
 * kept in the order they are dispatched.
 */
public final class vI {
    public final List<Object> times = new ArrayList<>();
    public final List<Integer> codes = new ArrayList<>();
    public final List<pI> events = new ArrayList<>();

    public Object K() {
        return System.nanoTime();
    }

    public synchronized void z(Object time, int code, pI event) {
        times.add(time);
        codes.add(code);
        events.add(event);
    }
}
