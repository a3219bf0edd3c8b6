/*
 * Keeps no state: each dispatch forwards synchronously, once, to the listener it is given.
 */
package backpress

/** Hands the activity's back press to its listener (the activity itself calls it in onBackPressed). */
object BackPressDispatcher {
    interface Listener {
        fun onActivityBackPressed()
    }

    fun dispatch(listener: Listener) = listener.onActivityBackPressed()
}
