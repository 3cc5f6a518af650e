/*
 * Checks that OnBoardingAdapter binds each OnBoardingItem into its row and picks row layouts for
 * an ActionList. Rows are read back through each view holder's generated binding. This covers the
 * mapping from item fields to views, including link handling for descriptions marked hasLinks.
 */
package com.jaltetec.didgah.common.onboarding;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import binding.ListItemOnBoardingBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own started activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void onBoardingRowsAreBoundThroughTheMappers() {
        OnBoardingItem plain = new OnBoardingItem();
        plain.title = "First";
        plain.description = "one";
        OnBoardingItem linked = new OnBoardingItem();
        linked.title = "Second";
        // The description holds HTML anchor markup, and hasLinks asks the row to render it as a
        // clickable link.
        linked.description = "see <a href=\"https://example.org\">this</a>";
        linked.hasLinks = true;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new OnBoardingAdapter(Arrays.asList(plain, linked)));

        // Two children are expected right after setAdapter, with no explicit measure or layout.
        assertEquals(2, list.getChildCount());
        ListItemOnBoardingBinding second = ((OnBoardingViewHolder) list.findViewHolderForAdapterPosition(1)).binding;
        assertEquals("Second", second.title.getText().toString());
        // The anchor tags are rendered away, leaving only the link text.
        assertEquals("see this", second.description.getText().toString());
        assertTrue(second.description.getMovementMethod() instanceof LinkMovementMethod);
        TextView first = ((OnBoardingViewHolder) list.findViewHolderForAdapterPosition(0)).binding.description;
        assertEquals("one", first.getText().toString());
        // Without hasLinks, the description keeps a non-link movement method.
        assertFalse(first.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void actionRowsUseListOrGridLayoutByColumns() {
        FrameLayout parent = new FrameLayout(activity);
        // The second ActionList argument is a column count: 1 gives a horizontal list row, 3 a
        // vertical grid cell.
        LinearLayout listRow = (LinearLayout) new OnBoardingAdapter(new ActionList(activity, 1)).onCreateViewHolder(parent, 0).itemView;
        LinearLayout gridRow = (LinearLayout) new OnBoardingAdapter(new ActionList(activity, 3)).onCreateViewHolder(parent, 0).itemView;
        assertEquals(LinearLayout.HORIZONTAL, listRow.getOrientation());
        assertEquals(LinearLayout.VERTICAL, gridRow.getOrientation());
        // An ActionList built this way holds no items.
        assertEquals(0, new OnBoardingAdapter(new ActionList(activity, 1)).getItemCount());
    }
}
