/*
 * Keeps a SparseObjectArray in a ViewModel; when the ViewModel is cleared, it nulls the stored
 * values and resets the size and the garbage flag.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

import collection.SparseObjectArray;

import shared.Factory;

public class ListViewModel extends ViewModel {

    public static final Factory FACTORY = new Factory(8);
    public final SparseObjectArray items = new SparseObjectArray();

    @Override
    public final void onCleared() {
        SparseObjectArray items = this.items;
        if (items.count() > 0) {
            Objects.requireNonNull(items.valueAt(0));
            throw new ClassCastException();
        }
        // Drop every stored value and reset the array
        int size = items.size;
        Object[] values = items.values;
        // Only the first size slots are nulled; later slots of the backing array are left as they
        // are.
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        items.size = 0;
        items.garbage = false;
    }

}
