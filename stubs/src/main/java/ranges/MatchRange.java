package ranges;

/**
 * Stand-in for the Kotlin standard library's int progression: a closed range first..last.
 */
public class MatchRange {
    public final int first;
    public final int last;

    public MatchRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
