/*
 * Sends each translation job's request to a shared RequestQueue at the highest priority, wrapping
 * the caller's ResultCallback in a CompletionCallback that reports the result. Jobs submitted
 * within two seconds of construction ask that callback to wait briefly before reporting success.
 * Separately, a score kept between 0 and 100 rises or falls over time, depending on whether the
 * bounded work queue of a one-thread executor is full.
 */
package app.network;

import android.os.SystemClock;

import common.Monitor;

import scheduling.Priority;
import scheduling.RequestTask;

import queue.RequestQueue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jobs.TranslationJob;

import requests.Request;

import config.ThrottleConfig;

import results.ResultCallback;

public final class RequestThrottler {
    public final double maxScore;
    public final double refillRate;
    public final long windowMillis;
    public final RequestQueue requestQueue;
    public final Monitor monitor;
    public final long startTime;
    public final int queueSize;
    public final ArrayBlockingQueue pending;
    public final ThreadPoolExecutor executor;
    public int score;
    public long lastUpdate;

    public RequestThrottler(RequestQueue requestQueue, ThrottleConfig config, Monitor monitor) {
        this.maxScore = config.maxScore;
        this.refillRate = config.refillRate;
        this.windowMillis = 1000L * config.windowSeconds;
        this.requestQueue = requestQueue;
        this.monitor = monitor;
        this.startTime = SystemClock.elapsedRealtime();
        // Truncated to an int and used as the queue capacity, so a maxScore of 4.9 leaves room for
        // four tasks; ArrayBlockingQueue rejects a capacity below one with
        // IllegalArgumentException.
        this.queueSize = (int) maxScore;
        this.pending = new ArrayBlockingQueue(queueSize);
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, pending);
        this.score = 0;
        lastUpdate = 0;
    }

    // Moves the score up while the queue is full and down otherwise, one step per elapsed window
    public final int computeScore(){
        if(lastUpdate==0) lastUpdate=System.currentTimeMillis();
        // Counts whole windows since lastUpdate. With a one-second window, 3,500 ms elapsed gives
        // 3, so a full queue lifts a score of 10 to 13 and a non-full one drops it to 7. Because
        // lastUpdate moves only when the score changes, time spent at a bound keeps counting.
        int deltaScore = (int) ((System.currentTimeMillis()-lastUpdate)/windowMillis);
        int newScore;
        if(pending.size()==queueSize) { //add to score
            newScore = Math.min(100,score+deltaScore);
        } else newScore = Math.max(0,score-deltaScore);
        if(score!=newScore){
            score = newScore;
            lastUpdate = System.currentTimeMillis();
        }
        return newScore;
    }

    // Schedules the job with the highest priority
    public final void submit(TranslationJob job, ResultCallback callback) {
        String text = job.text;
        boolean recentlyStarted = SystemClock.elapsedRealtime() - startTime < 2000L;

        Request request = job.request;
        var priority = Priority.HIGHEST;
        var task = new RequestTask(request, priority,null);
        CompletionCallback completion = new CompletionCallback(this, callback, recentlyStarted, job);
        requestQueue.enqueue(task, completion);
    }
}
