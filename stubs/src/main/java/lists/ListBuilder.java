package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the Kotlin standard library's single-element list builder under the name the
 * decompiled code uses; hands on to kotlin.collections.
 */
public final class ListBuilder {
    private ListBuilder() {
    }

    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }
}
