/*
 * A two-argument suspend lambda whose invoke builds a fresh instance through create and runs its
 * body straight away. The body calls the DAO's loadWords synchronously on whatever dispatcher
 * started it, with no suspension point. It then launches ShuffleWordsCoroutine on the main
 * dispatcher with the loaded rows.
 */
package app.translator;

import app.data.TranslationEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the next page of words at the current offset, then rebuilds both columns on the main
 * thread through ShuffleWordsCoroutine.
 */
public final class LoadWordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordAdapter adapter;
    /**
     * A shared Ref.IntRef, so the offset is read when the body runs, and every holder of the same
     * ref sees one value.
     */
    public final Ref.IntRef currentOffset;

    public LoadWordsCoroutine(WordAdapter adapter, Ref.IntRef currentOffset, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.currentOffset = currentOffset;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadWordsCoroutine(this.adapter, this.currentOffset, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast; create copies the adapter and the offset into a new
        // instance, so each invocation runs on its own object.
        return ((LoadWordsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // With offset 0 this returns the first seven matching rows.
        List<TranslationEntity> words = this.adapter.dao.loadWords(this.currentOffset.element);
        // Each launch gets a new scope with its own job and no parent, so it is not cancelled with
        // the caller's scope, and this body returns before the shuffle has run.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShuffleWordsCoroutine(this.adapter, words, this.currentOffset, null));
        return Unit.INSTANCE;
    }
}
