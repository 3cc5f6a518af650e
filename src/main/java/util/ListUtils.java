package util;

import java.util.ArrayList;

import exchange.Exchangeable;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Each element exchanged into its list item; null for a null array. */
    public static ArrayList toList(Exchangeable[] array) {
        if (array == null) {
            return null;
        }
        ArrayList list = new ArrayList(array.length);
        for (Exchangeable element : array) {
            list.add(element.exchange());
        }
        return list;
    }
}
