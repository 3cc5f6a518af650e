package collection;

/**
 * Objects by int key, keys kept sorted; garbage marks deleted slots that are not yet compacted.
 */
public final class SparseObjectArray {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
    public boolean garbage;

    /** The number of live entries. */
    public int count() {
        return size;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
