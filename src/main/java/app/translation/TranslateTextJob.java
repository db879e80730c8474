/*
 * Coroutine body that translates one text on the device with ML Kit and returns the result as a
 * String, or null when any step fails. It reduces both language tags to their primary subtag with
 * TranslationRepository.getLanguagePrefix and builds a translator for that pair. It then waits on
 * a preparatory task and after that on the translation task. The translator is created for each
 * run and released in the finally block, and invoke returns whatever invokeSuspend yields.
 */
package app.translation;

import kotlin.ResultKt;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.Translation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import com.google.mlkit.common.model.DownloadConditions;

import com.google.android.gms.internal.measurement.U1_2;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import modeltasks.DirectExecutor;

import com.google.mlkit.nl.translate.TranslatorOptions;

import kotlin.Unit;

public final class TranslateTextJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {

    public final String sourceLang;

    public final String targetLang;

    public final TranslationRepository repository;

    public final String text;

    public TranslateTextJob(TranslationRepository repository, String sourceLang, String targetLang, String text, Continuation continuation) {
        super(2, continuation);
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.repository = repository;
        this.text = text;
    }

    @Override
    public Continuation create(Object value, Continuation<?> continuation) {
        return new TranslateTextJob(this.repository, this.sourceLang, this.targetLang, this.text, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((TranslateTextJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        String translated = null;
        TranslatorImpl translator = null;

        try {
            // For example, "en-US" becomes "en". An empty tag yields "" and is passed on as is.
            String sourcePrefix = TranslationRepository.getLanguagePrefix(this.sourceLang);
            String targetPrefix = TranslationRepository.getLanguagePrefix(this.targetLang);

            TranslatorOptions translatorOptions = new TranslatorOptions(sourcePrefix, targetPrefix, null);
            translator = Translation.getClient(translatorOptions);

            DownloadConditions downloadConditions = new DownloadConditions(true);

            DirectExecutor executor = DirectExecutor.INSTANCE;
            U1_2 downloadStep = new U1_2(translator, downloadConditions);

            // Wait for the model to be ready, then translate.
            Tasks.await(translator.z.e(executor, downloadStep));
            translated = (String) Tasks.await(translator.e(this.text));
        } catch (Exception e) {
            // Failures are logged with their stack trace and not rethrown, so callers can tell a
            // failure apart only by the null result.
            Log.e("TransRepo", "Translation failed: " + e.getMessage(), e);
        } finally {
            // Each request's translator is closed once it is done with, whatever the outcome.
            if (translator != null) {
                translator.close();
            }
        }

        return translated;
    }
}
