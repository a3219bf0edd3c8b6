/*
 * Maps a click to one of six actions by case after casting outer: digit 4 or 0 on the two PIN
 * views, a positive rate response, ConfirmDialog's confirm callback, SecurityFragment's switch
 * handler, or, for any case above 4, SetupActivity's dialog button handler with outer cast to
 * Dialog.
 */
package app.click

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.zipoapps.premiumhelper.util.B_2
import coroutines.Launcher
import dialogs.ConfirmDialog
import lifecycle.LifecycleScopes
import me.ibrahimsn.applock.ui.security.SecurityFragment
import me.ibrahimsn.applock.ui.setup.SetupActivity
import me.ibrahimsn.applock.view.PinView
import me.ibrahimsn.applock.view.PinViewAlternative

class ActionClickListenerC(val outer: Any, val case: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(case) {
            0 -> {
                (outer as PinView).addDigit("4")
            }
            1 -> {
                (outer as PinViewAlternative).addDigit("0")
            }
            2 -> {
                val rateDialog = outer as com.zipoapps.premiumhelper.ui.rate.e_2
                // True only when the dialog has arguments holding "arg_rate_source" equal to
                // "relaunch"; missing arguments or a missing key give false.
                val isRelaunch = rateDialog.arguments?.getString("arg_rate_source", null) == "relaunch"
                val activity = rateDialog.requireActivity()

                // The scope comes from the activity rather than the dialog, which this handler
                // dismisses a few lines later.
                Launcher.launch(
                    LifecycleScopes.lifecycleScope(activity),
                    null,
                    null,
                    B_2(isRelaunch, activity, null),
                    3
                )

                // Same event key as the negative path in ActionClickListenerA, here with
                // "positive", followed by a second event sent with an empty Bundle array.
                com.zipoapps.premiumhelper.d_2.a_2.a().h.o("rate_intent", "positive")
                com.zipoapps.premiumhelper.d_2.a_2.a().j.p("Rate_us_positive", *arrayOf<Bundle>())
                rateDialog.d = true
                rateDialog.dismissAllowingStateLoss()
            }
            3 -> {
                (outer as ConfirmDialog).onConfirm?.invoke()
            }
            4 -> {
                SecurityFragment.onSwitchClick(outer as SecurityFragment, v)
            }
            else -> {
                SetupActivity.onDialogButtonClick(outer as Dialog, v)
            }
        }
    }
}
