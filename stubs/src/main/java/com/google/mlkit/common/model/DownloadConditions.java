package com.google.mlkit.common.model;

/**
 * Stand-in for ML Kit's model download conditions (ML Kit is not served).
 */
public final class DownloadConditions {
    public final boolean requireWifi;

    public DownloadConditions(boolean requireWifi) {
        this.requireWifi = requireWifi;
    }
}
