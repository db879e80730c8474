package com.google.mlkit.nl.translate;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Stand-in for ML Kit's translator factory (ML Kit is not served): it hands out the on-device
 * translator stand-in for the given languages.
 */
public final class Translation {
    private Translation() {
    }

    public static TranslatorImpl getClient(TranslatorOptions options) {
        return new TranslatorImpl(options);
    }
}
