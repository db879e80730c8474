package y1;

/**
 * Stand-in for the ads SDK's initialization-complete listener type (the ads SDK is not served).
 */
public interface c_2 {
}
