/*
 * A callback whose behaviour depends on case: cases 0 and 1 only check p1's type, case 2 logs p1
 * under the tag "###", and any other case turns a list of App into a map.
 */
package app.click

import android.util.Log
import me.ibrahimsn.applock.room.App

class ResultCallbackHandler(val case: Int): (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when(case) {
            0 -> {
                // The cast throws if p1 is null or not a String.
                p1 as String
                return Unit
            }
            1 -> {
                p1 as Int
                return Unit
            }
            2 -> {
                Log.e("###", (p1 as Throwable?).toString())
                return Unit
            }
            else -> {
                // Indexes the apps by their package name
                val map = HashMap<Any?, App>()
                for (app in p1 as List<App>) {
                    // A later app with the same package name replaces an earlier one, and an empty
                    // list gives an empty map.
                    map[app.packageName] = app
                }
                return map
            }
        }
    }
}
