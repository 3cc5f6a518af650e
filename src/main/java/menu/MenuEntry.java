package menu;

/** A menu of an ActionMenu: open until closed; performing an item with a submenu opens it. */
public class MenuEntry {
    public boolean open = true;

    public void close() {
        open = false;
    }

    public boolean performItemAction(ActionItem item) {
        if (!item.enabled || item.subMenu == null) {
            return false;
        }
        item.subMenu.open = true;
        return true;
    }
}
