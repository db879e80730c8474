package ranges;

/**
 * Stand-in for kotlin.ranges.IntRange under the name the decompiled code uses.
 */
public final class IntRange extends MatchRange {
    public IntRange(int first, int last) {
        super(first, last);
    }
}
