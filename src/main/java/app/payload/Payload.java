package app.payload;

/**
 * A payload handed to an EventCallback; no member is read from it.
 */
public interface Payload {
}
