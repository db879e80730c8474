package callbacks;

/**
 * Marks the activity that hosts the settings fragment.
 */
public interface SettingsListener {
}
