/*
 * Checks that onCleared on a ListViewModel, made through a ViewModelProvider with its FACTORY,
 * empties its items and resets the garbage flag set true just before.
 */
package viewmodel;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListViewModelTest {
    @Test
    public void clearingEmptiesItsArray() {
        ListViewModel model = new ViewModelProvider(new HashMap(), ListViewModel.FACTORY, null).get(ListViewModel.class);
        model.items.garbage = true;
        model.onCleared();
        assertEquals(0, model.items.size);
        assertFalse(model.items.garbage);
    }
}
