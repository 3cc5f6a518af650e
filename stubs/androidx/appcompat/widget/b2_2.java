// Stand-in for androidx.appcompat.widget.b2 (MenuItemHoverListener): told when the pointer enters (c) or leaves (f) a menu's item.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.ActionItem;
import menu.MenuEntry;

public interface b2_2 {
    void c(MenuEntry menu, ActionItem item);

    void f(MenuEntry menu, MenuItem item);
}
