package menu;

/** One menu shown by an ActionMenu. */
public class MenuEntryHolder {
    public final MenuEntry entry;

    public MenuEntryHolder(MenuEntry entry) {
        this.entry = entry;
    }
}
