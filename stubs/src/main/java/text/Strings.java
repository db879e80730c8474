package text;

import kotlin.text.StringsKt;

/**
 * Stand-in for the Kotlin standard library's string functions under the names the decompiled code
 * uses; each member hands on to kotlin.text.StringsKt.
 */
public final class Strings {
    private Strings() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static int indexOf(int startIndex, CharSequence text, String needle, boolean ignoreCase) {
        return StringsKt.indexOf(text, needle, startIndex, ignoreCase);
    }

    public static void requireNonNegativeLimit(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }

    public static boolean same(String a, String b) {
        return StringsKt.equals(a, b, false);
    }

    /**
     * The ranges between the delimiters, as Kotlin's split computes them before taking the
     * substrings.
     */
    public static MatchSequence split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        return new MatchSequence(text, delimiters, ignoreCase, limit);
    }
}
