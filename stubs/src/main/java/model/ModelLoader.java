package model;

import logging.ModelLogger;

/**
 * Stand-in for the model downloader's model loader (the model downloader is not served): it holds
 * the model files it loads from.
 */
public class ModelLoader {
    public static final ModelLogger logger = new ModelLogger("ModelLoader");

    public final ModelFileSource modelFile;

    public ModelLoader(ModelFileSource modelFile) {
        this.modelFile = modelFile;
    }
}
