package preload;

/**
 * Stand-in for a library preloader whose work is unknown; the caller discards it, so it does
 * nothing.
 */
public final class Preloader {
    public Preloader() {
    }
}
