package values;

/**
 * Stand-in for the injected string value the model downloader's provider hands on.
 */
public interface StringValueHolder {
    String value();
}
