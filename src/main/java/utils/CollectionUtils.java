package utils;

import android.content.Context;

import com.jaltetec.didgah.common.onboarding.OnBoardingItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection checks and the localized on-boarding list. */
public final class CollectionUtils {
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The items as a new list. A title or description that names a string resource is replaced by
     * that string in the current locale; with persianDigits, digits are written in Persian.
     */
    public static ArrayList toLocalizedList(List items, Context context, boolean persianDigits) {
        if (items == null) {
            return null;
        }
        ArrayList<OnBoardingItem> localized = new ArrayList<>();
        for (Object object : items) {
            OnBoardingItem item = (OnBoardingItem) object;
            item.title = localize(item.title, context, persianDigits);
            item.description = localize(item.description, context, persianDigits);
            localized.add(item);
        }
        return localized;
    }

    private static String localize(String text, Context context, boolean persianDigits) {
        if (text == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(text, "string", context.getPackageName());
        if (id != 0) {
            text = context.getString(id);
        }
        if (persianDigits) {
            StringBuilder builder = new StringBuilder(text);
            for (int i = 0; i < builder.length(); i++) {
                char c = builder.charAt(i);
                if (c >= '0' && c <= '9') {
                    builder.setCharAt(i, (char) ('\u06F0' + (c - '0')));
                }
            }
            text = builder.toString();
        }
        return text;
    }
}
