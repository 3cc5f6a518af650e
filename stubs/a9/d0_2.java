// Stand-in for kotlinx.coroutines' JobSupport (obfuscated a9.d0_2): hands on to a real Deferred.
package a9;

import kotlinx.coroutines.Deferred;

public final class d0_2 {
    public final Deferred<?> deferred;

    public d0_2(Deferred<?> deferred) {
        this.deferred = deferred;
    }

    /** invokeOnCompletion: the handler runs once the job completes (at once if it already has). */
    public void K(boolean invokeImmediately, j_2 handler) {
        deferred.invokeOnCompletion(handler);
    }
}
