package util;

/**
 * A model that exchanges itself into its list or domain item; also named a4.Exchangeable and
 * exchange.Exchangeable, which extend this interface.
 */
public interface ListConvertible {
    Object exchange(Object... objects);
}
