package exchange;

import util.ListConvertible;

/** util.ListConvertible under the app's name. */
public interface Exchangeable extends ListConvertible {
}
