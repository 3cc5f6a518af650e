package com.jaltetec.didgah.customrecyclerview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o1_2;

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

    CustomRecyclerView list;
    RecyclerView rows;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new CustomRecyclerView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(100, 100));
        rows = list.getRecyclerView();
        list.setCustomRecyclerViewListener(new AdapterListener() {
            public o1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return new ItemHolder(view);
            }

            public void onBindViewHolder(o1_2 holder, ListItem item, int position) {
                ((TextView) holder.a).setText(((Item) item).text);
            }
        });
    }

    private void addRows(Item... items) {
        list.addItems(new ArrayList<>(Arrays.asList(items)));
    }

    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
    }

    @Test
    public void rowsAreBoundAndRebound_progressRowOnlyWithLoadMore() {
        addRows(new Item(1, "header"), new Item(3, "a"));
        assertEquals(3, rows.getChildCount());
        assertEquals("a", ((TextView) rows.getChildAt(1)).getText().toString());
        list.mAdapter.loadMoreEnabled = false;
        list.mAdapter.items.set(1, new Item(3, "b"));
        list.mAdapter.notifyDataSetChanged();
        assertEquals(2, rows.getChildCount());
        assertEquals("b", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void swipeOnlyUnlockedOpenableRows_closedByZeroOffsetOrTap() {
        addRows(new Item(1, "header"), new Item(3, "a"), new Item(3, "b"));
        o1_2 header = rows.findViewHolderForAdapterPosition(0);
        o1_2 row = rows.findViewHolderForAdapterPosition(1);
        assertEquals(0xc000c, list.swipeCallback.e(header));
        assertEquals(12 << 8 | 0xc000c, list.swipeCallback.e(row));
        assertFalse(list.swipeItem(0, 50f));

        assertTrue(list.swipeItem(1, 50f));
        assertTrue(list.mAdapter.mItemOpen);
        assertEquals(50f, row.a.getTranslationX(), 0f);
        assertEquals(0xc000c, list.swipeCallback.e(row));

        list.swipeCallback.f(null, rows, row, 0f, 0f, false);
        assertFalse(list.mAdapter.mItemOpen);
        assertEquals(0f, row.a.getTranslationX(), 0f);

        list.swipeItem(2, -50f);
        rows.performClick();
        assertFalse(list.mAdapter.mItemOpen);

        list.mLocked = true;
        assertEquals(0xc000c, list.swipeCallback.e(row));
    }

    @Test
    public void emptyTextProgressAndListFollowTheItems() {
        list.emptyRecyclerView.loadingView.setVisibility(View.VISIBLE);
        list.clearItems();
        assertEquals(View.INVISIBLE, list.emptyRecyclerView.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, rows.getVisibility());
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
        for (int i = 0; i < 10; i++) items.add(new Item(i % 5 == 0 ? 1 : 3, "row" + i));
        list.addItems(items);
        layout();
        new ScrollRunnable(list.mAdapter).run();
        layout();
        shadowOf(Looper.getMainLooper()).idle();
        StickyLayoutManager manager = (StickyLayoutManager) rows.getLayoutManager();
        assertEquals(7, manager.P0());
        assertEquals(Arrays.asList(0, 5), manager.stickyPositions);
        assertEquals(View.VISIBLE, manager.stickyHelper.stickyView.getVisibility());
        assertEquals("row5", ((TextView) manager.stickyHelper.stickyView).getText().toString());
    }
}
