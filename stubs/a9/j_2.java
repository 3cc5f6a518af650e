// Stand-in for kotlinx.coroutines' obfuscated completion-handler wrapper (a9.j_2); kind 2 hands the cause to its block.
package a9;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j_2 implements Function1<Throwable, Unit> {
    public final int kind;
    public final Function1<Throwable, ?> block;

    public j_2(int kind, Function1<Throwable, ?> block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Unit invoke(Throwable cause) {
        block.invoke(cause);
        return Unit.INSTANCE;
    }
}
