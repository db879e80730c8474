package results;

import jobs.TranslationJob;

/**
 * Stand-in for the report sender's result callback.
 */
public interface ResultCallback {
    void onError(Exception exception);

    void onSuccess(TranslationJob job);
}
