/*
 * Coroutine body that records a translation request in the translation table, reusing the latest
 * row when its source text matches. It captures the repository and the request strings at
 * construction. create copies them into a fresh instance for each run, and invoke runs that copy
 * straight away. Exceptions from the database are logged and swallowed, so the coroutine always
 * completes with Unit.
 */
package app.translation;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import com.beldevik.room.entities.AppDatabase;

import app.data.TranslationDao;
import app.data.TranslationEntity;

import kotlin.Unit;

public final class SaveTranslationJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {

    public final TranslationRepository repository;

    public final String sourceLang;

    public final String targetLang;

    public final String text;

    /**
     * Argument order is text, then source, then target. TranslateTextJob takes text last, so
     * swapping the two call sites silently mixes the fields.
     */
    public SaveTranslationJob(TranslationRepository repository, String text, String sourceLang, String targetLang, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.text = text;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
    }

    @Override
    public Continuation create(Object value, Continuation<?> continuation) {
        return new SaveTranslationJob(this.repository, this.text, this.sourceLang, this.targetLang, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<?> continuation) {
        SaveTranslationJob job = (SaveTranslationJob) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            TranslationDao translationDao = AppDatabase.databaseProvider.get(this.repository.context).translationDao();
            TranslationEntity latest = translationDao.findLatest();

            // Same text as the latest entry: overwrite it, otherwise store a new one.
            if (latest != null && StringsKt.equals(this.text, latest.sourceWord, false)) {
                translationDao.update(new TranslationEntity(latest.id, latest.useCount, this.text, this.sourceLang, this.targetLang));
            } else {
                translationDao.insert(new TranslationEntity(0, 1, this.text, this.sourceLang, this.targetLang));
            }
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            Log.e("Exception", String.valueOf(e.getLocalizedMessage()));
        }

        return Unit.INSTANCE;
    }
}
