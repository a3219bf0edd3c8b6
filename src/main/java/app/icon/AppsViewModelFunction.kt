/*
 * Wraps a callback as an RxJava Consumer and Function: accept calls it directly, while apply casts
 * it to AppsMapping and hands it to AppsViewModel.
 */
package app.icon

import mapping.AppsMapping
import me.ibrahimsn.applock.ui.apps.AppsViewModel

class AppsViewModelFunction(val callback: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {

    override fun accept(p0: Any?) {

        callback(p0)
    }

    override fun apply(p0: Any?): Any? {
        return AppsViewModel.applyMapping(callback as AppsMapping, p0)
    }
}
