// Stand-in for androidx.drawerlayout.widget.DrawerLayout: children with a horizontal layout_gravity are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child)) {
            child.setVisibility(GONE);
        }
    }

    private static int drawerGravity(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }

    private static boolean isDrawerView(View child) {
        return child.getLayoutParams() instanceof LayoutParams
                && ((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY && drawerGravity(child) != 0
                && drawerGravity(child) != Gravity.CENTER_HORIZONTAL;
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /** The drawer at the given (relative or absolute) edge, or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && (Gravity.getAbsoluteGravity(drawerGravity(child), getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == wanted) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(View drawerView) {
        return isDrawerView(drawerView) && drawerView.getVisibility() == VISIBLE;
    }

    /** Drawers here are never locked. */
    public int getDrawerLockMode(View drawerView) {
        return 0;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        // The library throws IllegalArgumentException when no drawer has this gravity and slides
        // the drawer in; here a missing drawer is ignored and the drawer appears at once.
        if (drawer != null && !isDrawerOpen(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void closeDrawer(View drawerView, boolean animate) {
        // The library honours animate and throws for a view that is not a drawer; here both are
        // ignored.
        if (isDrawerOpen(drawerView)) {
            drawerView.setVisibility(GONE);
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerClosed(drawerView);
            }
        }
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            closeDrawer(getChildAt(i), false);
        }
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
