package utils;

import java.util.Collection;

/** Collection checks. */
public final class CollectionUtils {
    public static boolean isEmptyList(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
