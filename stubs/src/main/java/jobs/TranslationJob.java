package jobs;

import requests.Request;

/**
 * Stand-in for the report job the throttler sends: its text and its transport request.
 */
public final class TranslationJob {
    public final String text;
    public final Request request;

    public TranslationJob(String text, Request request) {
        this.text = text;
        this.request = request;
    }
}
