package adconfig;

/**
 * Stand-in for the ads SDK's request options (the ads SDK is not served): a plain value holding
 * the option bits the caller passes.
 */
public final class RequestOptions {
    public final int options;

    public RequestOptions(int options) {
        this.options = options;
    }
}
