/*
 * Robolectric tests for CustomRecyclerView. Each test gets a fresh activity holding a 100×100 list
 * whose listener makes 40-pixel-high TextView rows and binds each Item's text. The tests add
 * items, then drive binding, measure and layout, raw touches on the inner RecyclerView, and
 * scrolling. They check the children, the swipe state kept in the adapter, the empty, loading and
 * list visibility, and the sticky header kept by StickyLayoutManager. The swipe and sticky tests
 * call layout() before looking up holders or scrolling.
 */
package com.jaltetec.didgah.customrecyclerview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.AdapterListener;
import app.ui.support.ItemHolder;
import app.ui.support.ListItem;
import app.ui.support.ScrollRunnable;

import com.jaltetec.didgah.customrecyclerview.sticky.StickyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomRecyclerViewTest {
    /**
     * Minimal ListItem holding a view type and the text the listener binds. In these tests type 1
     * rows are never swiped and become sticky headers, and type 3 rows are ordinary openable rows.
     */
    static final class Item implements ListItem {
        final int type;
        final String text;

        Item(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * The list under test and its inner RecyclerView, which receives all touches and child checks;
     * both are set in setUp.
     */
    CustomRecyclerView list;
    RecyclerView rows;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new CustomRecyclerView(activity);
        // Matches the 100×100 exact measure used by layout(), so sizes stay the same before and
        // after an explicit layout.
        activity.setContentView(list, new ViewGroup.LayoutParams(100, 100));
        rows = list.getRecyclerView();
        list.setCustomRecyclerViewListener(new AdapterListener() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // Rows are 40 px high in a 100 px list, so rows 0, 1 and 2 span y 0–40, 40–80 and
                // 80–120; a touch at y=20 hits the header and a touch at y=60 hits row 1.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new ItemHolder(view);
            }

            // The cast means only Item objects may be added to the list.
            public void onBindViewHolder(RecyclerView.ViewHolder holder, ListItem item, int position) {
                ((TextView) holder.itemView).setText(((Item) item).text);
            }
        });
    }

    private void addRows(Item... items) {
        // Passes a fresh, resizable ArrayList rather than the fixed-size view that Arrays.asList
        // returns.
        list.addItems(new ArrayList<>(Arrays.asList(items)));
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both 0. Events go straight to the inner RecyclerView and
        // skip the outer CustomRecyclerView.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Two items give three children while load-more is on, the extra one being the progress row.
     * With load-more off and a rebind, only the two item rows remain.
     */
    @Test
    public void rowsAreBoundAndRebound_progressRowOnlyWithLoadMore() {
        addRows(new Item(1, "header"), new Item(3, "a"));
        assertEquals(3, rows.getChildCount());
        assertEquals("a", ((TextView) rows.getChildAt(1)).getText().toString());
        list.mAdapter.loadMoreEnabled = false;
        // Changes the adapter's list in place; nothing is redrawn until notifyDataSetChanged.
        list.mAdapter.items.set(1, new Item(3, "b"));
        list.mAdapter.notifyDataSetChanged();
        assertEquals(2, rows.getChildCount());
        assertEquals("b", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void fingerSwipesOnlyUnlockedOpenableRows_closedByReleaseTapOrLongPress() {
        addRows(new Item(1, "header"), new Item(3, "a"), new Item(3, "b"));
        layout();
        RecyclerView.ViewHolder header = rows.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(1);
        // The header and an openable row differ only by the 12 << 8 term. Once the row is open,
        // its flags fall back to the header's value.
        assertEquals(0xc000c, list.swipeCallback.getMovementFlags(rows, header));
        assertEquals(12 << 8 | 0xc000c, list.swipeCallback.getMovementFlags(rows, row));
        // A drag across the header at y=20 neither opens anything nor moves the header.
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        touch(MotionEvent.ACTION_MOVE, 60, 20);
        assertFalse(list.mAdapter.mItemOpen);
        assertEquals(0f, header.itemView.getTranslationX(), 0f);
        touch(MotionEvent.ACTION_UP, 60, 20);

        touch(MotionEvent.ACTION_DOWN, 10, 60);
        touch(MotionEvent.ACTION_MOVE, 60, 60);
        // The translation follows the finger's travel from the down point: 70 − 10 = 60.
        touch(MotionEvent.ACTION_MOVE, 70, 60);
        assertEquals(1, list.mAdapter.mOpenPosition);
        assertEquals(60f, row.itemView.getTranslationX(), 0f);
        assertEquals(0xc000c, list.swipeCallback.getMovementFlags(rows, row));

        // Releasing the finger closes the row and resets its translation to 0.
        touch(MotionEvent.ACTION_UP, 70, 60);
        assertFalse(list.mAdapter.mItemOpen);
        assertEquals(0f, row.itemView.getTranslationX(), 0f);

        // Opens a row by position without touch. A tap on the list closes it, and so does a long
        // press on a row, which also reports the long click as handled.
        list.mAdapter.openItem(2);
        rows.performClick();
        assertFalse(list.mAdapter.mItemOpen);
        list.mAdapter.openItem(2);
        assertTrue(row.itemView.performLongClick());
        assertFalse(list.mAdapter.mItemOpen);

        // With the list locked, the same drag that opened row 1 before leaves it closed and
        // unmoved.
        list.mLocked = true;
        touch(MotionEvent.ACTION_DOWN, 10, 60);
        touch(MotionEvent.ACTION_MOVE, 60, 60);
        assertFalse(list.mAdapter.mItemOpen);
        assertEquals(0f, row.itemView.getTranslationX(), 0f);
    }

    @Test
    public void emptyTextProgressAndListFollowTheItems() {
        // The loading view is shown first, so the later check proves that addItems(null) is what
        // hides it.
        list.emptyRecyclerView.loadingView.setVisibility(View.VISIBLE);
        list.clearItems();
        assertEquals(View.INVISIBLE, list.emptyRecyclerView.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, rows.getVisibility());
        // A null list counts as no items: it ends loading and brings up the empty text.
        list.addItems(null);
        assertEquals(View.INVISIBLE, list.emptyRecyclerView.loadingView.getVisibility());
        assertEquals(View.VISIBLE, list.emptyRecyclerView.emptyView.getVisibility());
        addRows(new Item(3, "a"));
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.INVISIBLE, list.emptyRecyclerView.emptyView.getVisibility());
    }

    @Test
    public void scrollToLastKeepsItsHeaderSticky() {
        list.mAdapter.loadMoreEnabled = false;
        ArrayList<Item> items = new ArrayList<>();
        // Items 0 and 5 are headers, so the ten rows form two sections of five and the content is
        // 400 px tall.
        for (int i = 0; i < 10; i++) items.add(new Item(i % 5 == 0 ? 1 : 3, "row" + i));
        list.addItems(items);
        layout();
        StickyLayoutManager manager = (StickyLayoutManager) rows.getLayoutManager();
        // Row 5 now starts at 5 × 40 − 180 = 20. The sticky view is pushed up until its bottom
        // meets row 5, so its translation is 20 minus its height.
        rows.scrollBy(0, 180);
        View sticky = manager.stickyHelper.stickyView;
        assertEquals(100, sticky.getWidth());
        assertEquals(20f - sticky.getHeight(), sticky.getTranslationY(), 0f);
        // After the scroll to the last row, the offset is 400 − 100 = 300, so the first visible
        // row is 300 / 40 = 7 (integer part). Row 7 lies in the section headed by row 5.
        new ScrollRunnable(list.mAdapter).run();
        layout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, manager.findFirstVisibleItemPosition());
        assertEquals(Arrays.asList(0, 5), manager.stickyPositions);
        assertEquals(View.VISIBLE, manager.stickyHelper.stickyView.getVisibility());
        assertEquals("row5", ((TextView) manager.stickyHelper.stickyView).getText().toString());
    }
}
