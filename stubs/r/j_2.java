// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver (obfuscated r.j_2).
package r;

public interface j_2 {
    Object b(i_2 completer);
}
