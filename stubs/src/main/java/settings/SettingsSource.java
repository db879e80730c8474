package settings;

/**
 * Stand-in for the crash reporter's settings provider (crash reporting is not served); a type
 * only.
 */
public interface SettingsSource {
}
