package menu;

/** A cascading menu's delayed hover action on an item of one of its menus. */
public final class SubmenuHoverAction implements Runnable {
    public final MenuEntryHolder next;
    public final ActionItem item;
    public final MenuEntry entry;

    public SubmenuHoverAction(MenuEntryHolder next, ActionItem item, MenuEntry entry) {
        this.next = next;
        this.item = item;
        this.entry = entry;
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
