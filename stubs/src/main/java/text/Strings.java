package text;

import kotlin.text.StringsKt;

/**
 * Stand-in for the two Kotlin string functions Java can't call as the app's code does: replace
 * without its default ignoreCase argument, and the delimited ranges that split walks (private in
 * Kotlin).
 */
public final class Strings {
    private Strings() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /**
     * The ranges between the delimiters, as Kotlin's split computes them before taking the
     * substrings.
     */
    public static MatchSequence split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        return new MatchSequence(text, delimiters, ignoreCase, limit);
    }
}
