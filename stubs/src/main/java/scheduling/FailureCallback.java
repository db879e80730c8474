package scheduling;

/**
 * Stand-in for the report transport's completion callback (the transport is not served); the
 * exception is null on success.
 */
public interface FailureCallback {
    void onComplete(Exception exception);
}
