package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the measurement SDK's client (measurement is not served, nothing is uploaded):
 * tasks run in order on one worker thread and act on the in-memory state below; reads of that
 * state are queued behind earlier tasks.
 */
public class j0_2 {
    /** The remote measurement service, when bound. */
    public interface Service {
        void registerOnMeasurementEventListener(i0_2 wrapper) throws RemoteException;
    }

    /** Registered listeners, as android.util.Pair(listener, wrapper). */
    public final List e = new ArrayList();
    public Service i;
    /** The string each getter selector (0, 1, 2, 4) reads; null until set. */
    public final String[] strings = new String[5];
    public int maxUserProperties = 25;
    public final Map<String, Object> userProperties = new TreeMap<>();

    final List<i0_2> wrappers = new CopyOnWriteArrayList<>();
    final List<Bundle> conditionalUserProperties = new ArrayList<>();
    final Map<String, Long> exposures = new TreeMap<>();
    private final AtomicLong eventIds = new AtomicLong();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });

    public void f(Runnable task) {
        worker.execute(task);
    }

    public String s(int selector) {
        return strings[selector];
    }

    public List d(String name, String origin) {
        return onWorker(() -> {
            List<Bundle> found = new ArrayList<>();
            for (Bundle property : conditionalUserProperties) {
                if (name == null || name.equals(property.getString("name"))) {
                    found.add(new Bundle(property));
                }
            }
            return found;
        });
    }

    public int a(String origin) {
        return maxUserProperties;
    }

    public long b() {
        return eventIds.incrementAndGet();
    }

    public Map e(String origin, String prefix, boolean includeInternal) {
        return onWorker(() -> {
            Map<String, Object> found = new TreeMap<>();
            for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
                if (prefix == null || entry.getKey().startsWith(prefix)) {
                    found.put(entry.getKey(), entry.getValue());
                }
            }
            return found;
        });
    }

    private <T> T onWorker(Callable<T> read) {
        try {
            return worker.submit(read).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
