/*
 * Wraps a callback as an RxJava Consumer and Function whose apply casts the result to HashMap.
 */
package app.icon

class MapFunction(val type: Int, val callback: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, HashMap<*, *>> {

    override fun accept(p0: Any?) {
        callback(p0)
    }

    override fun apply(p0: Any): HashMap<*, *> {
        return callback(p0) as HashMap<*, *>
    }
}
