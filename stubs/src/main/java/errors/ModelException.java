package errors;

/**
 * Stand-in for the model downloader's checked model exception (the model downloader is not
 * served).
 */
public class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }
}
