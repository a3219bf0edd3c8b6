/*
 * Adapts a no-argument callback to an RxJava Action, ignoring its result.
 */
package app.icon

class RunnableCallback(val callback: () -> Any?) : io.reactivex.functions.Action {

    override fun run() {
        callback()
    }
}
