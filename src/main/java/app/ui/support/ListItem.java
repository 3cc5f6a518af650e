package app.ui.support;

/**
 * A row of a CustomRecyclerView. Type 1 rows are sticky headers; rows of type 3 and above can be
 * swiped open.
 */
public interface ListItem {
    int getType();
}
