package text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/**
 * Stand-in for the Kotlin standard library's delimited-ranges sequence: the ranges of text between
 * the delimiters, as Kotlin's split finds them (an empty delimiter matches before every character).
 */
public final class MatchSequence implements Sequence<IntRange> {
    private final CharSequence text;
    private final String[] delimiters;
    private final boolean ignoreCase;
    private final int limit;

    MatchSequence(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        this.text = text;
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
        this.limit = limit;
    }

    @Override
    public Iterator<IntRange> iterator() {
        List<IntRange> ranges = new ArrayList<>();
        int currentStart = 0;
        int searchFrom = 0;
        int count = 0;
        while (true) {
            if ((limit > 0 && ++count >= limit) || searchFrom > text.length()) {
                break;
            }
            int index = -1;
            int length = 0;
            for (String delimiter : delimiters) {
                int found = StringsKt.indexOf(text, delimiter, searchFrom, ignoreCase);
                if (found >= 0 && (index < 0 || found < index)) {
                    index = found;
                    length = delimiter.length();
                }
            }
            if (index < 0) {
                break;
            }
            ranges.add(new IntRange(currentStart, index - 1));
            currentStart = index + length;
            searchFrom = currentStart + (length == 0 ? 1 : 0);
        }
        ranges.add(new IntRange(currentStart, text.length() - 1));
        return ranges.iterator();
    }
}
