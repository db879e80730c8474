package adrequest;

/**
 * Stand-in for the ads SDK's ad format kinds (the ads SDK is not served).
 */
public enum AdFormatKind {
    BANNER
}
