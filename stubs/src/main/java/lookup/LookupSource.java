package lookup;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

/**
 * Stand-in for the file-owner lookup interface TypedDelegate implements: it reports a user that
 * could not be found.
 */
public interface LookupSource {
    FileAttribute throwUserNotFound() throws IOException;
}
