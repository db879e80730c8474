package threading;

import java.util.concurrent.CountDownLatch;

import app.network.RequestThrottler;
import scheduling.Priority;

/**
 * Stand-in for the report sender's flush task: flushes the throttler's queue, then opens the
 * latch whatever happened.
 */
public final class MainThreadRunnable implements Runnable {
    private final RequestThrottler throttler;
    private final int kind;
    private final CountDownLatch latch;

    public MainThreadRunnable(RequestThrottler throttler, int kind, CountDownLatch latch) {
        this.throttler = throttler;
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            throttler.requestQueue.flush(Priority.HIGHEST);
        } finally {
            latch.countDown();
        }
    }
}
