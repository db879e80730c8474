package lookup;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

/**
 * Stand-in for the file-owner lookup interface the decompiled delegate implements.
 */
public interface LookupSource {
    FileAttribute throwUserNotFound() throws IOException;
}
