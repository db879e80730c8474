/*
 * Reports how a queued translation request ended to a ResultCallback. A failure goes straight to
 * onError. On success, onSuccess receives the original job. If waitForResult is set, the
 * completing thread first starts a MainThreadRunnable on a new thread, passing the throttler, a
 * code of 10 and a latch with a count of one. It then blocks until that latch is released or two
 * seconds pass.
 */
package app.network;

import threading.MainThreadRunnable;

import scheduling.FailureCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jobs.TranslationJob;

import results.ResultCallback;

public final class CompletionCallback implements FailureCallback {
    public final RequestThrottler throttle;
    public final ResultCallback callback;
    public final boolean waitForResult;
    public final TranslationJob job;

    public CompletionCallback(RequestThrottler throttle, ResultCallback callback, boolean waitForResult, TranslationJob job) {
        this.throttle = throttle;
        this.callback = callback;
        this.waitForResult = waitForResult;
        this.job = job;
    }

    @Override
    public final void onComplete(Exception exc) {
        if (exc != null) {
            callback.onError(exc);
        } else {
            if (waitForResult) {
                var flushCode = 10;
                CountDownLatch latch = new CountDownLatch(1);
                var flushThread = new Thread(new MainThreadRunnable(throttle, flushCode, latch));
                flushThread.start();
                // Waits up to two seconds; interrupts are remembered and restored afterwards
                boolean interrupted = false;
                try {
                    long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
                    // The deadline is fixed once, so repeated interrupts shrink the remaining time
                    // rather than restarting it; once the deadline has passed, await returns at
                    // once and the loop ends.
                    long deadline = System.nanoTime() + remainingNanos;
                    while (true) {
                        try {
                            latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException e) {
                            interrupted = true;
                            remainingNanos = deadline - System.nanoTime();
                        }
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Reached whether the latch was released or the wait timed out.
            callback.onSuccess(job);
        }
    }
}
