package common;

/**
 * Stand-in for the report sender's on-demand counter (crash reporting is not served); a type only.
 */
public final class Monitor {
}
