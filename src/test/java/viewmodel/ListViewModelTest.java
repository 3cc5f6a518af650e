package viewmodel;

import static org.junit.Assert.*;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListViewModelTest {
    @Test
    public void clearingEmptiesItsArray() {
        ListViewModel model = new PageHeaderBinding(new HashMap(), ListViewModel.DEFAULT_POOL_SIZE, null).get(ListViewModel.class);
        model.items.garbage = true;
        model.onCleared();
        assertEquals(0, model.items.size);
        assertFalse(model.items.garbage);
    }
}
