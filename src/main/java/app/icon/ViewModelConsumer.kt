package app.icon

import me.ibrahimsn.applock.ui.apps.AppsViewModel
import transform.AppsTransform

class ViewModelConsumer(val type: Int, val callback: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {

    override fun accept(p0: Any?) {
        callback(p0)
    }

    /**
     * Type 2 casts the result of callback to an ObservableSource. Every other type requires callback
     * to be an AppsTransform, otherwise it throws ClassCastException.
     */
    override fun apply(p0: Any?): Any? {
        return when (type) {
            2 -> callback(p0) as io.reactivex.ObservableSource<*>
            else -> AppsViewModel.applyTransform(callback as AppsTransform, p0)
        }
    }
}
