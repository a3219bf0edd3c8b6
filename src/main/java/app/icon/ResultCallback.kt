/*
 * Type 0 passes the value through; other types log it as a Throwable and pass it on, failing when
 * it is null.
 */
package app.icon

import android.util.Log

class ResultCallback(val type: Int, val callback: (Any?) -> Any?) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> callback(p1)
            else -> {
                val error = p1 as Throwable?
                Log.e("###", error.toString())
                callback(error!!)
            }
        }
    }
}
