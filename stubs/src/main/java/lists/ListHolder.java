package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the Kotlin standard library's shared empty list under the name the decompiled code
 * uses.
 */
public final class ListHolder {
    public static final List shared = CollectionsKt.emptyList();

    private ListHolder() {
    }
}
