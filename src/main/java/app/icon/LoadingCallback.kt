/*
 * Passes the value through for type 0; any other type ignores it and passes false.
 */
package app.icon

class LoadingCallback(val type: Int, val callback: (Any?) -> Any?) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> callback(p1)
            else -> callback(false)
        }
    }
}
