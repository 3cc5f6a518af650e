// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter: its Completer, backed by a CompletableFuture, and its Resolver.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public static final class Completer {
        public final CompletableFuture<Object> future = new CompletableFuture<>();

        /** Completes the future with a value. */
        public boolean set(Object value) {
            return future.complete(value);
        }

        /** Completes the future with an error. */
        public boolean setException(Throwable error) {
            return future.completeExceptionally(error);
        }

        /** Cancels the future. */
        public boolean setCancelled() {
            return future.cancel(true);
        }
    }

    public interface Resolver {
        Object attachCompleter(Completer completer);
    }
}
