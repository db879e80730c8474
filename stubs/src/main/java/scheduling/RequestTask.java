package scheduling;

import requests.Request;

/**
 * Stand-in for the report transport's scheduled send (the transport is not served).
 */
public final class RequestTask {
    public final Request request;
    public final Priority priority;
    public final Object extra;

    public RequestTask(Request request, Priority priority, Object extra) {
        this.request = request;
        this.priority = priority;
        this.extra = extra;
    }
}
