package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the measurement SDK's result receiver (measurement is not served): a task delivers
 * one Bundle; the caller waits for it a bounded time.
 */
public final class U_2 {
    private final CountDownLatch delivered = new CountDownLatch(1);
    private volatile Bundle result;

    public void deliver(Bundle bundle) {
        result = bundle;
        delivered.countDown();
    }

    public Bundle await(long waitMs) {
        try {
            delivered.await(waitMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public static Object a1(Bundle bundle, Class cls) {
        return bundle == null ? null : cls.cast(bundle.get("r"));
    }
}
