package adload;

/**
 * Stand-in for the ads SDK's banner load callback (the ads SDK is not served).
 */
public interface BannerLoadCallback {
    void onAdLoaded(Object ad);
}
