package queue;

import java.util.ArrayList;
import java.util.List;

import scheduling.FailureCallback;
import scheduling.Priority;
import scheduling.RequestTask;

/**
 * Stand-in for the report transport's request queue (the transport is not served, nothing goes
 * over the network): enqueued tasks wait until a flush "sends" them.
 */
public class RequestQueue {
    public final List<RequestTask> waiting = new ArrayList<>();
    public final List<RequestTask> sent = new ArrayList<>();

    public void enqueue(RequestTask task, FailureCallback callback) {
        synchronized (this) {
            waiting.add(task);
        }
        // Called outside the lock: the callback may wait for a flush that needs it.
        callback.onComplete(null);
    }

    public synchronized void flush(Priority priority) {
        sent.addAll(waiting);
        waiting.clear();
    }
}
