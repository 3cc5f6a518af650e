package links;

/** How a chosen link is opened. */
public class LinkOptions {
    /** Finish the activity before the link is opened. */
    public boolean finishActivity;

    public LinkOptions(boolean finishActivity) {
        this.finishActivity = finishActivity;
    }
}
