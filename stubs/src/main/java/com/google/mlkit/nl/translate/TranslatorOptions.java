package com.google.mlkit.nl.translate;

import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's translator options (ML Kit is not served): the source and target language
 * codes and the executor.
 */
public final class TranslatorOptions {
    public final String sourceLanguage;
    public final String targetLanguage;
    public final Executor executor;

    public TranslatorOptions(String sourceLanguage, String targetLanguage, Executor executor) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.executor = executor;
    }
}
