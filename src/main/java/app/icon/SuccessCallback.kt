/*
 * Adapts a callback to a one-argument Kotlin function, passing the value through and discarding
 * the result.
 */
package app.icon

class SuccessCallback(
    val type: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        callback(p1)
    }
}
