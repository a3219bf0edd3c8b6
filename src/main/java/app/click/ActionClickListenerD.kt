/*
 * Handles clicks for six cases by casting outer: digit 6 on PinViewAlternative, an ActionView's
 * onAction, opening this app's system details settings from TipsFragment, closing
 * PermissionOverlayTipsActivity, SecurityFragment's button handler, and SignInActivity's sign-in
 * handler for any case above 4.
 */
package app.click

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import me.ibrahimsn.applock.ui.permissions.PermissionOverlayTipsActivity
import me.ibrahimsn.applock.ui.security.SecurityFragment
import me.ibrahimsn.applock.ui.signIn.SignInActivity
import me.ibrahimsn.applock.view.PinViewAlternative
import tips.TipsFragment
import widget.ActionView

class ActionClickListenerD(val outer: Any, val case: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(case) {
            0 -> {
                (outer as PinViewAlternative).addDigit("6")
            }
            1 -> {
                (outer as ActionView).onAction.invoke()
            }
            2 -> {
                val tipsFragment = outer as TipsFragment
                // Everything inside apply, including the a_2.a().g() call and the broadcast whose
                // extra flag is true, runs while the intent is built, so the broadcast goes out
                // before the settings screen starts; a null activity skips only the broadcast.
                tipsFragment.startActivity(Intent().apply {
                    this.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    this.data = Uri.fromParts("package", tipsFragment.requireContext().packageName, null)
                    com.zipoapps.premiumhelper.d_2.a_2.a().g()
                    tipsFragment.activity?.sendBroadcast(
                        Intent("com.example.applock.ACTION_IGNORE_NEXT")
                            .apply { this.putExtra("com.example.applock.IGNORE_NEXT", true) }
                    )
                })
            }
            3 -> {
                val activity = outer as PermissionOverlayTipsActivity
                com.zipoapps.premiumhelper.d_2.a_2.a().g()
                activity.finish()
            }
            4 -> {
                SecurityFragment.onButtonClick(outer as SecurityFragment, v)
            }
            else -> {
                SignInActivity.onSignInClick(outer as SignInActivity, v)
            }
        }
    }
}
