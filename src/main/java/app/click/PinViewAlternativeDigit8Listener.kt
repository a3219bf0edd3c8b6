/*
 * Shared by two PinViewAlternative buttons: case 0 adds the digit 8 and any other case value adds
 * 2, each through addDigit.
 */
package app.click

import android.view.View
import me.ibrahimsn.applock.view.PinViewAlternative

class PinViewAlternativeDigit8Listener(val outer: PinViewAlternative, val case: Int):
View.OnClickListener{
    override fun onClick(v: View) {
        when(case) {
            0 -> {
                outer.addDigit("8")
            }
            else -> {
                outer.addDigit("2")
            }
        }
    }
}
