package com.google.android.gms.internal.measurement;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

/**
 * Stand-in for ML Kit's "download the model if needed" step: the stand-in translator has no model
 * to fetch, so the step completes at once.
 */
public final class U1_2 implements Continuation<Void, Task<Void>> {
    public final TranslatorImpl translator;
    public final DownloadConditions conditions;

    public U1_2(TranslatorImpl translator, DownloadConditions conditions) {
        this.translator = translator;
        this.conditions = conditions;
    }

    @Override
    public Task<Void> then(Task<Void> task) {
        return Tasks.forResult(null);
    }
}
