package viewmodel;

import static org.junit.Assert.*;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListViewModelTest {
    @Test
    public void oneModelPerStore_clearingEmptiesItsArray() {
        HashMap store = new HashMap();
        ListViewModel model = new PageHeaderBinding(store, ListViewModel.DEFAULT_POOL_SIZE, null).get(ListViewModel.class);
        assertSame(model, new PageHeaderBinding(store, ListViewModel.DEFAULT_POOL_SIZE, null).get(ListViewModel.class));

        model.items.put(3, "x");
        model.items.remove(3);
        model.a();
        assertEquals(0, model.items.size);
        assertFalse(model.items.garbage);
        assertNull(model.items.values[0]);
    }
}
