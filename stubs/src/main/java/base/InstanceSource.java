package base;

/**
 * Stand-in for the ads SDK's shared instance source (the ads SDK is not served).
 */
public final class InstanceSource {
    private static final InstanceSource SHARED = new InstanceSource();

    private InstanceSource() {
    }

    public static InstanceSource get() {
        return SHARED;
    }
}
