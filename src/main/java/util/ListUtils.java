package util;

import java.util.ArrayList;
import java.util.Collection;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Each element exchanged into its list item; null for a null array. */
    public static ArrayList toList(ListConvertible[] array) {
        if (array == null) {
            return null;
        }
        ArrayList list = new ArrayList(array.length);
        for (ListConvertible element : array) {
            list.add(element.exchange());
        }
        return list;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
