// Stand-in for com.google.android.material.navigation.NavigationView: app:headerLayout on top, then one row per app:menu item; a tap on a row reaches the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private final List<View> headers = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        int headerLayout = attributeResource(attrs, "headerLayout");
        if (headerLayout != 0) {
            View header = LayoutInflater.from(context).inflate(headerLayout, this, false);
            headers.add(header);
            addView(header);
        }
        int menuRes = attributeResource(attrs, "menu");
        if (menuRes != 0) {
            new android.view.MenuInflater(context).inflate(menuRes, menu);
        }
        // Rows are built once, here, so items added to or hidden in getMenu() later never show;
        // the library's view follows such menu changes.
        for (int i = 0; i < menu.size(); i++) {
            addView(row(menu.getItem(i)));
        }
    }

    private int attributeResource(AttributeSet attrs, String name) {
        int attr = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == attr) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private View row(final MenuItem item) {
        LinearLayout row = new LinearLayout(getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setVisibility(item.isVisible() ? VISIBLE : GONE);
        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        row.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        View actionView = item.getActionView();
        if (actionView != null) {
            row.addView(actionView);
        }
        row.setOnClickListener(v -> {
            if (listener != null) {
                // The listener's return value is dropped here; in the library, true shows the
                // tapped item as the selected one.
                listener.onNavigationItemSelected(item);
            }
        });
        return row;
    }

    public View getHeaderView(int index) {
        return headers.get(index);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
