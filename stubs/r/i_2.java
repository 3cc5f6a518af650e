// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (obfuscated r.i_2), backed by a CompletableFuture.
package r;

import java.util.concurrent.CompletableFuture;

public final class i_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    /** Completes the future with a value. */
    public boolean b(Object value) {
        return future.complete(value);
    }

    /** Completes the future with an error. */
    public boolean c(Throwable error) {
        return future.completeExceptionally(error);
    }

    /** Cancels the future. */
    public boolean d() {
        return future.cancel(true);
    }
}
