// Stand-in for the obfuscated helpers the code calls through android.support.v4.media.session.g_2 (ViewBindings lookup, enum entries).
package android.support.v4.media.session;

import android.view.View;

import entries.EntryList;

public final class g_2 {
    /** ViewBindings.findChildViewById. */
    public static View o(int id, View rootView) {
        return rootView.findViewById(id);
    }

    /** EnumEntries of an enum's values. */
    public static EntryList j(Enum[] values) {
        return new EntryList(values);
    }
}
