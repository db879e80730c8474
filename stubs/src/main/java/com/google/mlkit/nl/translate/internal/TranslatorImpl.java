package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import com.google.mlkit.nl.translate.TranslatorOptions;

import wordlist.WordList;

/**
 * Stand-in for ML Kit's on-device translator (ML Kit is not served): it has no downloaded models and
 * translates with the small shared word list of the stand-ins.
 */
public final class TranslatorImpl {
    public final TranslatorOptions options;
    public final ModelReadiness z = new ModelReadiness();

    public TranslatorImpl(TranslatorOptions options) {
        this.options = options;
    }

    public Task<String> e(String text) {
        return Tasks.forResult(WordList.translate(text, options.sourceLanguage, options.targetLanguage));
    }

    /**
     * Releases the translator. The stand-in loads no model, so there is nothing to free.
     */
    public void close() {
    }

    /**
     * The model is always ready: the continuation (the download step) runs at once.
     */
    public static final class ModelReadiness {
        public Task<Void> e(Executor executor, Continuation<Void, Task<Void>> next) {
            return Tasks.<Void>forResult(null).continueWithTask(executor, next);
        }
    }
}
