/*
 * One listener serves two PinView buttons: case 0 enters the digit 5 and any other case deletes
 * the last digit.
 */
package app.click

import android.view.View
import me.ibrahimsn.applock.view.PinView

class PinViewDigit5Listener(val outer: PinView, val case: Int):
View.OnClickListener{
    override fun onClick(v: View) {
        when(case) {
            0 -> {
                outer.addDigit("5")
            }
            else -> {
                // Removes the last entered digit
                if (outer.pin.length > 0) {
                    // The guard above makes a delete on an empty pin do nothing; for pin "123"
                    // this leaves "12", removes one dot and reports "12", and for "1" it also
                    // hides the delete button before onPinChanged runs.
                    outer.pin = outer.pin.substring(0, outer.pin.length - 1)
                    outer.binding.pinIndicator.removeDot()

                    if (outer.pin.length == 0) {
                        outer.binding.deleteButton.visibility = View.INVISIBLE
                    }

                    outer.onPinChanged.invoke(outer.pin)
                }
            }
        }
    }
}
