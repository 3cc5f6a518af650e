// Stand-in for androidx.appcompat.widget.MenuItemHoverListener: told when the pointer enters or leaves a menu's item.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.ActionItem;
import menu.MenuEntry;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuEntry menu, ActionItem item);

    void onItemHoverExit(MenuEntry menu, MenuItem item);
}
