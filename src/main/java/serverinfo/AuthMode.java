package serverinfo;

import entries.EntryList;

/**
 * Each value is the ordinal plus one, for example BOTH has ordinal 0 and value 1. Use getValue,
 * not ordinal().
 */
public enum AuthMode {
    BOTH(1),
    WINDOWS(2),
    DIDGAH(3);

    private static final EntryList $ENTRIES = android.support.v4.media.session.g_2.j(values());
    private final int value;

    AuthMode(int value) {
        this.value = value;
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
