package app.drawer;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jaltetec.didgah.common.ui.BaseActivity;

import common.R;

/**
 * Ties a toolbar's navigation icon to a drawer: the icon turns from bars (closed) to an arrow
 * (open) and its description follows; opening the drawer refreshes the activity's drawer.
 */
public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final Activity activity;
    public final DrawerLayout drawerLayout;
    public final ToolbarDelegate delegate;
    public final ToggleDrawable navigationIcon;
    public final int openDrawerContentDescRes = R.string.navigation_drawer_open;
    public final int closeDrawerContentDescRes = R.string.navigation_drawer_close;

    public DrawerToggle(Activity activity, Toolbar toolbar, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.delegate = new ToolbarDelegate(toolbar);
        this.navigationIcon = new ToggleDrawable(activity.getResources().getDisplayMetrics().density);
    }

    /** 0 shows the bars, 1 the arrow. */
    public void setPosition(float position) {
        navigationIcon.setPosition(position);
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
        public final Object toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void setActionBarDescription(int resId) {
            Toolbar bar = (Toolbar) toolbar;
            bar.setNavigationContentDescription(resId);
        }
    }

    /** Three bars that turn into a back arrow as the position goes from 0 to 1. */
    public static final class ToggleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float size;
        public float position;

        ToggleDrawable(float density) {
            size = 24 * density;
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(2 * density);
        }

        void setPosition(float position) {
            this.position = position;
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) size;
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) size;
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            float half = size * 0.375f;
            float gap = size * 0.25f;
            float p = position;
            canvas.drawLine(cx - half, cy, cx + half, cy, paint);
            // the outer bars' left ends meet at the middle and their right ends move in: an arrow
            canvas.drawLine(cx - half, cy - gap + p * gap, cx + half - p * half, cy - gap, paint);
            canvas.drawLine(cx - half, cy + gap - p * gap, cx + half - p * half, cy + gap, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
