package scheduling;

/**
 * Stand-in for the report transport's send priority (the transport is not served).
 */
public enum Priority {
    HIGHEST
}
