package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A cascading menu popup: the menus it shows, outermost first, and the handler that runs the
 * delayed actions of hovered items.
 */
public class ActionMenu {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuEntryHolder> holders = new ArrayList<>();
}
