/*
 * Exercises RequestThrottler with a ThrottleConfig of (2, 1.5, 1). A job submitted right after
 * creation is sent at once, a job submitted three seconds later is reported as a success but
 * parked in the queue's waiting list, and a failure passed to CompletionCallback reaches the
 * caller's ResultCallback. A second test sets pending and lastUpdate by hand and checks the score
 * computeScore returns.
 */
package app.network;

import static org.junit.Assert.*;

import android.app.Application;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.Monitor;
import config.ThrottleConfig;
import jobs.TranslationJob;
import queue.RequestQueue;
import requests.Request;
import results.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestThrottlerTest {
    /**
     * Errors and successes go into this one list, so the order of entries shows the order of the
     * callbacks.
     */
    private final List<Object> results = new ArrayList<>();
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onError(Exception exception) {
            results.add(exception);
        }

        @Override
        public void onSuccess(TranslationJob job) {
            results.add(job);
        }
    };

    @Test
    public void flushesBeforeSuccessOnlyInFirstTwoSeconds() {
        RequestQueue queue = new RequestQueue();
        RequestThrottler throttler = new RequestThrottler(queue, new ThrottleConfig(2, 1.5, 1), new Monitor());
        TranslationJob early = new TranslationJob("hi", new Request());
        throttler.submit(early, callback);
        assertEquals(List.of(early), results);
        assertEquals(1, queue.sent.size());
        assertSame(early.request, queue.sent.get(0).request);
        assertTrue(queue.waiting.isEmpty());

        // Robolectric's clock moves past the first two seconds, the window in which, by the test's
        // name, a submit flushes before its success.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        TranslationJob late = new TranslationJob("later", new Request());
        throttler.submit(late, callback);
        assertEquals(List.of(early, late), results);
        // The later job still counts as a success, but its request waits in the queue, and sent
        // keeps only the early one.
        assertEquals(1, queue.waiting.size());
        assertEquals(1, queue.sent.size());

        Exception failure = new Exception("send");
        // The failure passed with true and the late job is expected as the third result, after the
        // two successes.
        new CompletionCallback(throttler, callback, true, late).onComplete(failure);
        assertSame(failure, results.get(2));
    }

    @Test
    public void scoreMovesOneStepPerWindowWithFullQueue() {
        RequestThrottler throttler = new RequestThrottler(new RequestQueue(), new ThrottleConfig(2, 1.5, 1), new Monitor());
        // A fresh throttler with nothing pending scores 0.
        assertEquals(0, throttler.computeScore());
        throttler.pending.add((Runnable) () -> { });
        throttler.pending.add((Runnable) () -> { });
        // With two entries pending and 2.5 seconds since the last update, the score is expected to
        // be 2.
        throttler.lastUpdate = System.currentTimeMillis() - 2500;
        assertEquals(2, throttler.computeScore());
        throttler.pending.clear();
        // With pending emptied and 1.2 seconds elapsed, the score is expected to be 1; lastUpdate
        // is set against the real clock at each step.
        throttler.lastUpdate = System.currentTimeMillis() - 1200;
        assertEquals(1, throttler.computeScore());
    }
}
