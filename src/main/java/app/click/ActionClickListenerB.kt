/*
 * Dispatches a click to one of six actions by case, with outer cast to the expected type:
 * submitting a PinView's pin, dismissing the rate dialog without logging, setting the first value
 * of the store state to true, cancelling a ConfirmDialog, opening a web page from TipsFragment,
 * or, for any case above 4, SecurityFragment's row handler.
 */
package app.click

import android.content.Intent
import android.net.Uri
import android.view.View
import dialogs.ConfirmDialog
import me.ibrahimsn.applock.ui.security.SecurityFragment
import me.ibrahimsn.applock.view.PinView
import tips.TipsFragment
import widget.StoreView
import widget.ViewState

class ActionClickListenerB(val outer: Any, val case: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(case) {
            0 -> {
                val pinView = outer as PinView
                pinView.onSubmit.invoke(pinView.pin)
            }
            1 -> {
                (outer as com.zipoapps.premiumhelper.ui.rate.e_2).dismissAllowingStateLoss()
            }
            2 -> {
                val store = (outer as StoreView).store
                // Copies the current state with only its first value replaced
                store.update(ViewState.copyWith(store.state, true, 0, 0, null, null, 30))
            }
            3 -> {
                (outer as ConfirmDialog).onCancel?.invoke()
            }
            4 -> {
                val tipsFragment = outer as TipsFragment
                // The apply block runs while the intent is built, so the a_2.a().g() call happens
                // before startActivity; if no app can view the page, startActivity throws
                // ActivityNotFoundException.
                tipsFragment.startActivity(Intent().apply {
                    this.action = Intent.ACTION_VIEW
                    this.data = Uri.parse("https://dontkillmyapp.com")
                    com.zipoapps.premiumhelper.d_2.a_2.a().g()
                })
            }
            else -> {
                SecurityFragment.onRowClick(outer as SecurityFragment, v)
            }
        }
    }
}
