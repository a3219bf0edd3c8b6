/*
 * Shared by two PinView buttons: case 0 adds the digit 9 and any other case value adds 3, each
 * through addDigit.
 */
package app.click

import android.view.View
import me.ibrahimsn.applock.view.PinView

class PinViewDigit9Listener(val outer: PinView, val case: Int):
View.OnClickListener{
    override fun onClick(v: View) {
        when(case) {
            0 -> {
                outer.addDigit("9")
            }
            else -> {
                outer.addDigit("3")
            }
        }
    }
}
