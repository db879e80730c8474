package advert;

/**
 * Stand-in for the ads SDK's full-screen content callback (the ads SDK is not served).
 */
public class AdvertListener {
}
