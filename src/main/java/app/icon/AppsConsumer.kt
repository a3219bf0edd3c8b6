/*
 * Adapts a callback to an RxJava Consumer: type 0 calls it directly, while other types pass it and
 * the value to AppsFragment.
 */
package app.icon

import me.ibrahimsn.applock.ui.apps.AppsFragment

class AppsConsumer(val type: Int, val callback: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(p0: Any?) {
        when (type) {
            0 -> callback(p0)
            1 -> AppsFragment.invokeCallback(callback, p0)
            else -> AppsFragment.applyCallback(callback, p0)
        }
    }
}
