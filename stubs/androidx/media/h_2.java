// Stand-in for androidx.media.h: a deferred action; kind 1 is a cascading menu's hover action.
package androidx.media;

import app.view.wrap.TypedViewWrapper;

import menu.ActionItem;
import menu.MenuEntry;
import menu.MenuEntryHolder;

public final class h_2 implements Runnable {
    public final TypedViewWrapper listener;
    public final MenuEntryHolder next;
    public final ActionItem item;
    public final MenuEntry entry;
    public final int kind;

    public h_2(TypedViewWrapper listener, MenuEntryHolder next, ActionItem item, MenuEntry entry, int kind) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The menu shown after the hovered one closes; the hovered item's submenu opens instead.
        if (next != null) {
            next.entry.close();
        }
        if (item.enabled && item.subMenu != null) {
            entry.performItemAction(item);
        }
    }
}
