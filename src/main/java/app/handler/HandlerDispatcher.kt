package app.handler

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A coroutine dispatcher that posts its blocks to [handler]; with [invokeImmediate] a block already
 * on the handler's thread runs at once.
 */
class HandlerDispatcher(val handler: Handler, val invokeImmediate: Boolean) : CoroutineDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediate || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!handler.post(block))
            throw IllegalStateException("The handler's looper has quit; $block was not dispatched")
    }
}
