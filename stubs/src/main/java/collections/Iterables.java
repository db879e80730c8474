package collections;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the Kotlin standard library's collection-size helper; hands on to
 * kotlin.collections.CollectionsKt.
 */
public final class Iterables {
    private Iterables() {
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
