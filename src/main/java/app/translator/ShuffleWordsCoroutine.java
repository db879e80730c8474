/*
 * Loads one page of words into WordAdapter as a Kotlin suspend lambda. The body replaces the
 * adapter's three lists with the given words and turns each entry into a source copy and a target
 * copy. It shuffles only the target column and advances the shared offset holder. The body
 * contains no suspension point and finishes in one pass, returning Unit.
 */
package app.translator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.data.TranslationEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ShuffleWordsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WordAdapter adapter;
    /**
     * The page of entries to show. Its elements are added to shuffledTargets, so later structural
     * changes to this list do not reach the adapter.
     */
    public final List words;
    public final Ref.IntRef currentOffset;

    public ShuffleWordsCoroutine(WordAdapter adapter, List words, Ref.IntRef currentOffset, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.words = words;
        this.currentOffset = currentOffset;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each start needs its own instance, so create builds a new one that shares the same
        // adapter, words and offset holder.
        return new ShuffleWordsCoroutine(this.adapter, this.words, this.currentOffset, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance through create and runs its body at once with the unit value.
        ShuffleWordsCoroutine coroutine = (ShuffleWordsCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // All three lists are cleared before the refill, so a reload replaces the previous page
        // instead of appending to it. An empty words list leaves both columns empty.
        adapter.shuffledTargets.clear();
        List<TranslationEntity> sourceItems = adapter.sourceItems;
        sourceItems.clear();
        List<TranslationEntity> targetItems = adapter.targetItems;
        targetItems.clear();
        ArrayList<TranslationEntity> allWords = adapter.shuffledTargets;
        allWords.addAll((Collection) this.words);
        // Source column keeps only the source word of each entry
        ArrayList<TranslationEntity> sources = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allWords, 10));
        for (TranslationEntity translationEntity : allWords) {
            sources.add(TranslationEntity.copy(translationEntity, null, translationEntity.sourceWord, 27));
        }
        sourceItems.addAll(sources);
        // Target column keeps only the target word of each entry
        ArrayList<TranslationEntity> targets = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allWords, 10));
        for (TranslationEntity translationEntity : allWords) {
            targets.add(TranslationEntity.copy(translationEntity, translationEntity.targetWord, null, 29));
        }
        targetItems.addAll(targets);
        // Only the target column is shuffled. Source rows keep the order of words, while each
        // partner usually lands in another row: for 7 words, row 0 shows the first source word
        // beside a random target.
        Collections.shuffle(targetItems);
        // Redraws every row, since any position may now hold a different entry.
        adapter.notifyDataSetChanged();
        // Each load advances the adapter's offset by 7, to where the next page starts.
        this.currentOffset.element += 7;
        return kotlin.Unit.INSTANCE;
    }
}
