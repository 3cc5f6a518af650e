@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * A [FlowCollector] with three uses, told apart by [mode]:
 * 0 - for each value received, computes a result through [transformer.invoke] and sends it downstream;
 * 1 - drops elements while the condition holds, and sends every element after it first fails;
 * 2 - sends elements downstream undispatched in the given coroutine context.
 */
class FilterCollector : FlowCollector<Any?> {

    @JvmField
    val mode: Int

    @JvmField
    val upstream: Any

    @JvmField
    val keySource: Any

    @JvmField
    val transformer: Function<*>


    constructor(upstream: FlowCollector<Any?>, keySource: StateFlow<Any?>, transformer: (Any?) -> Any?) {
        this.mode = 0
        this.upstream = upstream
        this.keySource = keySource
        this.transformer = transformer
    }

    /**
     * The flag lives in the shared ref, so setting it is visible to the caller's ref too.
     */
    constructor(keySource: Ref.BooleanRef, upstream: FlowCollector<Any?>, transformer: suspend (Any?) -> Boolean) {
        this.mode = 1
        this.keySource = keySource
        this.upstream = upstream
        this.transformer = transformer
    }

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        this.mode = 2
        this.upstream = context
        // Thread context elements are computed once here and reused on every emit.
        this.keySource = threadContextElements(context)
        val emitRef: suspend (Any?) -> Unit = { value -> collector.emit(value) }
        this.transformer = emitRef
    }

    override suspend fun emit(value: Any?) {
        // Any mode other than 0 or 1 takes the last branch.
        when (this.mode) {
            // Computes the result, then sends it downstream
            0 -> {
                val upstream = this.upstream as FlowCollector<Any?>
                // The incoming value is not passed in, so the result depends only on keySource and
                // transformer.
                val result = (this.transformer as (Any?) -> Any?)((this.keySource as StateFlow<Any?>).value)
                upstream.emit(result)
            }
            // Skips elements that meet the condition, then sends all the rest
            1 -> {
                val keySource = this.keySource as Ref.BooleanRef
                // Once the flag is set, later values pass without calling the predicate.
                if (keySource.element) {
                    (this.upstream as FlowCollector<Any?>).emit(value)
                    return
                }
                // Values where the predicate returns true are dropped; the first false sets the
                // flag and is emitted.
                if (!(this.transformer as suspend (Any?) -> Boolean)(value)) {
                    keySource.element = true
                    (this.upstream as FlowCollector<Any?>).emit(value)
                }
            }
            // Sends undispatched in the other context
            else -> {
                val context = this.upstream as CoroutineContext
                val block = this.transformer as suspend (Any?) -> Unit
                withContextUndispatched(context, value, this.keySource, block)
            }
        }
    }
}
