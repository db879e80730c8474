package model;

import java.io.File;

/**
 * Stand-in for the model downloader's model file manager (the model downloader is not served):
 * a newly downloaded file replaces the current one when it is loaded.
 */
public class ModelFileSource {
    public final File downloaded;
    public final File current;

    public ModelFileSource(File downloaded, File current) {
        this.downloaded = downloaded;
        this.current = current;
    }

    public File loadNewModel() {
        if (!downloaded.isFile()) {
            return null;
        }
        current.delete();
        return downloaded.renameTo(current) ? current : null;
    }

    public boolean loadExistingModel() {
        return current.isFile();
    }
}
