/*
 * Completion handler for a coroutine Deferred that settles a CallbackToFutureAdapter completer,
 * turning the coroutine's outcome into the future's result, exception or cancellation.
 */
package app.ui.support;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

/** Hands a deferred's outcome, once it completes, to a future's completer. */
public final class DeferredToCompleter implements Function1<Throwable, Unit> {
    public final CallbackToFutureAdapter.Completer completer;
    public final Deferred<?> deferred;

    public DeferredToCompleter(CallbackToFutureAdapter.Completer completer, Deferred<?> deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // Cancellation is tested before the general failure branch because a CancellationException
        // is also a non-null cause; a null cause means normal completion, so getCompleted returns
        // the value.
        if (cause instanceof CancellationException)
            completer.setCancelled();
        else if (cause != null)
            completer.setException(cause);
        else
            completer.set(deferred.getCompleted());
        return Unit.INSTANCE;
    }
}
