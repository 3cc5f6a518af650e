// Stand-in for an obfuscated lambda (b1.u0_2); kind 1: a deferred's outcome reaches a future's completer.
package b1;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class u0_2 implements Function1<Throwable, Unit> {
    public final int kind;
    public final r.i_2 completer;
    public final a9.d0_2 job;

    public u0_2(int kind, r.i_2 completer, a9.d0_2 job) {
        this.kind = kind;
        this.completer = completer;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause instanceof CancellationException)
            completer.d();
        else if (cause != null)
            completer.c(cause);
        else
            completer.b(job.deferred.getCompleted());
        return Unit.INSTANCE;
    }
}
