/*
 * A long press clears the whole pin and vibrates for 200 ms; returning false leaves the press
 * unconsumed, so Android may also deliver the view's ordinary click.
 */
package app.click

import android.view.View
import me.ibrahimsn.applock.view.PinViewAlternative

class PinViewAlternativeLongClickListener(val outer: PinViewAlternative):
View.OnLongClickListener{
    override fun onLongClick(v: View): Boolean {
        outer.clear()
        outer.vibrator.vibrate(200L)

        return false
    }
}
