package app.icon

/**
 * apply throws ClassCastException unless callback returns a V6.d_2.
 */
class ConsumerFunction(val type: Int, val callback: (Any?) -> Any?) : Z6.c_2<Any?>, Z6.d_2<Any, V6.d_2> {

    override fun accept(p0: Any?) {
        callback(p0)
    }

    override fun apply(p0: Any): V6.d_2 {
        return callback(p0) as V6.d_2
    }
}
