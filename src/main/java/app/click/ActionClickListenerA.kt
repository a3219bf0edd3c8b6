/*
 * Turns one click into one of five actions picked by case, casting outer to the type that action
 * expects, so a mismatched pair throws ClassCastException only when clicked. Case 2 logs a
 * negative rate response before dismissing the rate dialog, and any case above 3 goes to
 * SecurityFragment's option handler.
 */
package app.click

import android.view.View
import dialogs.ConfirmDialog
import me.ibrahimsn.applock.ui.security.SecurityFragment
import me.ibrahimsn.applock.view.PinView
import me.ibrahimsn.applock.view.PinViewAlternative

class ActionClickListenerA(val outer: Any, val case: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(case) {
            0 -> {
                (outer as PinView).addDigit("0")
            }
            1 -> {
                val alternative = outer as PinViewAlternative
                alternative.onSubmit.invoke(alternative.pin)
            }
            2 -> {
                val rateDialog = outer as com.zipoapps.premiumhelper.ui.rate.e_2
                com.zipoapps.premiumhelper.d_2.a_2.a().h.o("rate_intent", "negative")
                rateDialog.dismissAllowingStateLoss()
            }
            3 -> {
                (outer as ConfirmDialog).onCancel?.invoke()
            }
            else -> {
                SecurityFragment.onOptionClick(outer as SecurityFragment, v)
            }
        }
    }
}
