package app.translator;

import H4.p_2;

import I4.n_2;

import R4.x_2;

import app.data.TranslationEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Rebuilds both columns from a new word list. Sources keep the given order, and targets are
 * shuffled.
 */
public final class ShuffleWordsCoroutine extends D4.g_2 implements p_2 {
    public final WordAdapter adapter;
    public final List words;
    public final n_2 currentOffset;

    public ShuffleWordsCoroutine(WordAdapter adapter, List words, n_2 currentOffset, B4.e_2 continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.words = words;
        this.currentOffset = currentOffset;
    }

    @Override
    public final B4.e_2 a(Object obj, B4.e_2 continuation) {
        return new ShuffleWordsCoroutine(this.adapter, this.words, this.currentOffset, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Builds a fresh instance through a and runs its body at once with the unit value.
        ShuffleWordsCoroutine coroutine = (ShuffleWordsCoroutine) a((x_2) obj, (B4.e_2) obj2);
        z4.h_2 unit = z4.h_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        WordAdapter adapter = this.adapter;
        // shuffledTargets is cleared and refilled with the incoming words, so it always holds
        // exactly the current set.
        adapter.shuffledTargets.clear();
        List<TranslationEntity> sourceItems = adapter.sourceItems;
        sourceItems.clear();
        List<TranslationEntity> targetItems = adapter.targetItems;
        targetItems.clear();
        ArrayList<TranslationEntity> allWords = adapter.shuffledTargets;
        allWords.addAll((Collection) this.words);
        // Source column keeps only the source word of each entry
        ArrayList<TranslationEntity> sources = new ArrayList<>(A4.g_2.s(allWords));
        for (TranslationEntity translationEntity : allWords) {
            sources.add(TranslationEntity.copy(translationEntity, null, translationEntity.sourceWord, 27));
        }
        sourceItems.addAll(sources);
        // Target column keeps only the target word of each entry
        ArrayList<TranslationEntity> targets = new ArrayList<>(A4.g_2.s(allWords));
        for (TranslationEntity translationEntity : allWords) {
            targets.add(TranslationEntity.copy(translationEntity, translationEntity.targetWord, null, 29));
        }
        targetItems.addAll(targets);
        // Only the target column is shuffled, so row i usually pairs a source with an unrelated
        // target.
        Collections.shuffle(targetItems);
        adapter.a.b();
        // Each load advances the shared offset by 7. The value 10 set at bind time becomes 17.
        this.currentOffset.u += 7;
        return z4.h_2.a;
    }
}
