/*
 * Three authentication modes, each carrying a fixed number.
 */
package serverinfo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthMode {
    BOTH(1),
    WINDOWS(2),
    DIDGAH(3);

    private static final EnumEntries<AuthMode> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    AuthMode(int value) {
        this.value = value;
    }

    public static EnumEntries<AuthMode> getEntries() {
        return ENTRIES;
    }

    /**
     * The stored number is ordinal plus one, so the middle constant has ordinal 1 but value 2.
     */
    public final int getValue() {
        return this.value;
    }
}
