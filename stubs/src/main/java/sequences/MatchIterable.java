package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Stand-in for the Kotlin standard library's Sequence-as-Iterable wrapper.
 */
public final class MatchIterable implements Iterable {
    private final Sequence sequence;

    public MatchIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
