/*
 * Tests how wrapped Material views apply window insets as padding, margins and stored values. It
 * also covers closing an open drawer and a delayed hover action in a menu. The shared insets give
 * system bars left 10, top 20, right 30 and bottom 40, and a display cutout of 50 on the left.
 */
package app.view.wrap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Insets;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.navigationrail.NavigationRailView;

import java.time.Duration;

import menu.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InsetsDrawersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WindowInsets insets = new WindowInsets.Builder()
            .setInsets(WindowInsets.Type.systemBars(), Insets.of(10, 20, 30, 40))
            .setInsets(WindowInsets.Type.displayCutout(), Insets.of(50, 0, 0, 0)).build();

    @Test
    public void navigationRailPadsByFlagOrFitsSystemWindows() {
        NavigationRailView rail = new NavigationRailView(context);
        rail.paddingTopSystemWindowInsets = rail.paddingStartSystemWindowInsets = true;
        rail.setFitsSystemWindows(false);
        // Dispatching twice shows that padding is set rather than added to. Start becomes 50
        // because the platform merges the 10 bar inset and the 50 cutout by taking the larger. Top
        // is 20 from its flag, and bottom stays 0 with fitsSystemWindows off.
        rail.dispatchApplyWindowInsets(insets);
        rail.dispatchApplyWindowInsets(insets);
        assertEquals(50, rail.getPaddingStart());
        assertEquals(20, rail.getPaddingTop());
        assertEquals(0, rail.getPaddingBottom());

        rail.paddingTopSystemWindowInsets = false;
        // With fitsSystemWindows on and the top flag off, the top padding returns to 0 and the
        // bottom takes 40.
        rail.setFitsSystemWindows(true);
        rail.dispatchApplyWindowInsets(insets);
        assertEquals(0, rail.getPaddingTop());
        assertEquals(40, rail.getPaddingBottom());
    }

    @Test
    public void floatingToolbarStoresInsetsAndUpdatesMargins() {
        FloatingToolbarLayout toolbar = new FloatingToolbarLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(1, 1);
        lp.setMargins(5, 5, 5, 5);
        new FrameLayout(context).addView(toolbar, lp);
        toolbar.marginRightSystemWindowInsets = false;
        // The toolbar stores left 50 and top 20, and the top margin becomes the original 5 plus
        // 20, which is 25.
        toolbar.dispatchApplyWindowInsets(insets);
        assertEquals(50, toolbar.leftInset);
        assertEquals(20, toolbar.topInset);
        assertEquals(25, lp.topMargin);

        toolbar.marginLeftSystemWindowInsets = toolbar.marginTopSystemWindowInsets = toolbar.marginBottomSystemWindowInsets = false;
        // With every margin flag off, the empty insets leave the stored bottom inset at 40 from
        // the first dispatch.
        toolbar.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(40, toolbar.bottomInset);
    }

    @Test
    public void performClosesAnOpenDrawer() {
        DrawerLayout drawerLayout = new DrawerLayout(context);
        View drawer = new View(context);
        drawerLayout.addView(drawer, new FrameLayout.LayoutParams(10, 10, Gravity.START));
        // In mode 18, perform returns false while the drawer is closed. Once the drawer is open,
        // it returns true and closes it, leaving the view GONE.
        TypedViewWrapper command = new TypedViewWrapper(18, drawerLayout);
        assertFalse(command.perform(drawer));
        drawerLayout.openDrawer(Gravity.START);
        assertTrue(command.perform(drawer));
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void hoverRunsNextActionAfter200msUnlessExited() {
        ActionMenu menu = new ActionMenu();
        MenuEntry root = new MenuEntry(), shown = new MenuEntry();
        menu.holders.add(new MenuEntryHolder(root));
        menu.holders.add(new MenuEntryHolder(shown));
        ActionItem item = new ActionItem();
        item.subMenu = new MenuEntry();
        item.subMenu.open = false;
        TypedViewWrapper hover = new TypedViewWrapper(17, menu);

        // For 199 ms the shown entry stays open. At 200 ms it is closed and the hovered item's
        // submenu is opened.
        hover.onItemHoverEnter(root, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(shown.open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(shown.open);
        assertTrue(item.subMenu.open);

        shown.open = true;
        // An exit right after the enter cancels the pending action, so the shown entry is still
        // open after 500 ms.
        hover.onItemHoverEnter(root, item);
        hover.onItemHoverExit(root, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown.open);
    }
}
