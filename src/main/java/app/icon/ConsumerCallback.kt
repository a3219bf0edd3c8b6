/*
 * Adapts a callback to an RxJava Consumer that passes each value straight through, whatever the
 * type.
 */
package app.icon

class ConsumerCallback(val type: Int, val callback: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(p0: Any?) {
        callback(p0)
    }
}
