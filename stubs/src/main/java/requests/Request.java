package requests;

/**
 * Stand-in for the report transport's request payload (the transport is not served); no members
 * are used.
 */
public final class Request {
}
