package entries;

import java.util.AbstractList;

/** An enum's values as a read-only list in declaration order (an enum's entries). */
public final class EntryList extends AbstractList<Enum> {
    private final Enum[] values;

    public EntryList(Enum[] values) {
        this.values = values.clone();
    }

    @Override
    public Enum get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
