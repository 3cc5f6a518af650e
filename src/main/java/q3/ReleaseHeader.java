package q3;

import app.ui.support.ListItem;
import z3.ReleaseNote;

/** The header row of a release in the changes history: its version and date. */
public class ReleaseHeader implements ListItem {
    public ReleaseNote releaseNote;

    @Override
    public int getType() {
        return 1;
    }
}
