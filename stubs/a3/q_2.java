// Stand-in for kotlinx-coroutines' obfuscated one-argument transform lambda (a3.q_2).
package a3;

import kotlin.jvm.functions.Function1;

public interface q_2 extends Function1<Object, Object> {
}
