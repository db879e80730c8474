package adconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ads SDK's client flag store (the ads SDK is not served): maps each flag key to
 * its current value.
 */
public final class AdClientConfig {
    public static final AdClientConfig instance = new AdClientConfig();

    public final Map<Object, Object> flags = new ConcurrentHashMap<>();
}
