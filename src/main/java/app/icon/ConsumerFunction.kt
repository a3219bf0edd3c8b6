/*
 * Wraps a callback as an RxJava Consumer and Function; accept passes the value through, and apply
 * returns the callback's result as the CompletableSource for a flatMapCompletable-style step.
 */
package app.icon

/**
 * apply throws ClassCastException unless callback returns a CompletableSource.
 */
class ConsumerFunction(val type: Int, val callback: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, io.reactivex.CompletableSource> {

    override fun accept(p0: Any?) {
        callback(p0)
    }

    override fun apply(p0: Any): io.reactivex.CompletableSource {
        return callback(p0) as io.reactivex.CompletableSource
    }
}
