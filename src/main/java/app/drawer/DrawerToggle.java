package app.drawer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jaltetec.didgah.common.ui.BaseActivity;

import common.R;

/**
 * Ties a toolbar's navigation icon to a drawer: the icon shows its closed or open image
 * and its description follows; opening the drawer refreshes the activity's drawer.
 */
public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final Activity activity;
    public final DrawerLayout drawerLayout;
    public final ToolbarDelegate delegate;
    public final Drawable navigationIcon;
    public final int openDrawerContentDescRes = R.string.navigation_drawer_open;
    public final int closeDrawerContentDescRes = R.string.navigation_drawer_close;

    public DrawerToggle(Activity activity, Toolbar toolbar, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.delegate = new ToolbarDelegate(toolbar);
        this.navigationIcon = activity.getDrawable(R.drawable.ic_drawer_toggle);
    }

    /** 0 shows the closed image, 1 the open one. */
    public void setPosition(float position) {
        navigationIcon.setLevel(Math.round(position));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0f);
        delegate.setActionBarDescription(closeDrawerContentDescRes);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).updateNavigationDrawer();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0f);
        delegate.setActionBarDescription(openDrawerContentDescRes);
    }

    /** Sets the toolbar's navigation icon description. */
    public static final class ToolbarDelegate {
        public final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void setActionBarDescription(int resId) {
            toolbar.setNavigationContentDescription(resId);
        }
    }
}
