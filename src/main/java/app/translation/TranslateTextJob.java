package app.translation;

import kotlin.ResultKt;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.Translation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import download.DownloadConditions;

import com.google.android.gms.internal.measurement.U1_2;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import modeltasks.ModelCallback;
import modeltasks.TaskExecutorHolder;

import options.TranslatorOptions;

import kotlin.Unit;

/**
 * Coroutine body that translates text on the device and yields the translated string, or null on
 * any failure.
 */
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
    public Continuation create(Object obj, Continuation<?> continuation) {
        return new TranslateTextJob(this.repository, this.sourceLang, this.targetLang, this.text, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((TranslateTextJob) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TranslationRepository repository = this.repository;
        ResultKt.throwOnFailure(obj);

        // Stays null unless both awaits succeed, so callers must handle a null result.
        String str = null;
        TranslatorImpl createTranslator = null;

        try {
            // Translator options take bare language prefixes, so region tags are dropped, e.g.
            // "en-GB" becomes "en" and "pt-BR" becomes "pt".
            String prefix1 = TranslationRepository.getLanguagePrefix(this.sourceLang);
            String prefix2 = TranslationRepository.getLanguagePrefix(this.targetLang);

            TranslatorOptions translatorOptions = new TranslatorOptions(prefix1, prefix2, null);
            createTranslator = Translation.getClient(translatorOptions);

            DownloadConditions downloadConditions = new DownloadConditions(true);
            Object mainThread = TaskExecutorHolder.MAIN_THREAD;

            ModelCallback callback = ModelCallback.INSTANCE;
            U1_2 listener = new U1_2(createTranslator, downloadConditions);

            // Wait for the model to be ready, then translate.
            Tasks.await(createTranslator.z.e(callback, listener));
            // Runs only after the awaited task above has completed. If that task fails, the
            // exception skips translation entirely.
            str = (String) Tasks.await(createTranslator.e(this.text));
        } catch (Exception e) {
            // Every failure ends up here, from option building, model readiness or translation,
            // and the job returns null.
            Log.e("TransRepo", "Translation failed: " + e.getMessage(), e);
        } finally {
            // Each request's translator is closed once it is done with, whatever the outcome.
            if (createTranslator != null) {
                createTranslator.close();
            }
        }

        return str;
    }
}
