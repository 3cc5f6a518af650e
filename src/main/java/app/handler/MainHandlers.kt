/*
 * Builds a Handler on a given Looper whose messages are marked asynchronous. On API 28 and up it
 * calls Handler.createAsync through reflection. Below that it uses the constructor taking (Looper,
 * Callback, boolean), and falls back to a plain Handler when that constructor is missing. The
 * main-looper dispatcher is created once when the object initializes.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    /**
     * Any Throwable from createHandler or HandlerDispatcher, including reflection failures, leaves
     * the dispatcher null instead of failing object initialization.
     */
    private val dispatcher = try {
        HandlerDispatcher(createHandler(Looper.getMainLooper()), invokeImmediate = false)
    } catch (e: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    // Creates an asynchronous handler, through reflection on older platforms
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The final true marks messages asynchronous; the null callback sends messages to
                // handleMessage.
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
