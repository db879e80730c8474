package config;

/**
 * Stand-in for the report sender's rate-limit settings: queue size, refill rate and window.
 */
public final class ThrottleConfig {
    public final double maxScore;
    public final double refillRate;
    public final long windowSeconds;

    public ThrottleConfig(double maxScore, double refillRate, long windowSeconds) {
        this.maxScore = maxScore;
        this.refillRate = refillRate;
        this.windowSeconds = windowSeconds;
    }
}
