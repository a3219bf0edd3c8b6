/*
 * Type 0 logs the value as a Throwable and passes it on, throwing NullPointerException when it is
 * null; other types pass true.
 */
package app.icon

import android.util.Log

class ErrorLoadingCallback(val callback: (Any?) -> Any?, val type: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val error = p1 as Throwable?
                Log.e("###", error.toString())
                callback(error!!)
            }
            else -> callback(true)
        }
    }
}
