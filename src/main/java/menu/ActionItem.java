package menu;

/** An item of a MenuEntry; hovering it opens its submenu, if it has one. */
public class ActionItem {
    public boolean enabled = true;
    public MenuEntry subMenu;
}
