package exchange;

/** A model that exchanges itself into its list or domain item. */
public interface Exchangeable {
    Object exchange(Object... objects);
}
