package a4;

import util.ListConvertible;

/** util.ListConvertible under the common library's name. */
public interface Exchangeable extends ListConvertible {
}
