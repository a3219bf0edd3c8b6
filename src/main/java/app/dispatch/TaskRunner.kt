/*
 * Runs one deferred action on a fixed target object, with an integer kind chosen at construction
 * selecting the action each time run is called. Each branch casts the target to the type it
 * expects, so a mismatched target and kind fails with a ClassCastException only when run executes,
 * not when the object is built.
 */
package app.dispatch

import T0.j_2
import android.content.Context
import androidx.activity.g_2
import androidx.profileinstaller.c_2
import androidx.work.multiprocess.RemoteCoroutineWorker
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.vungle.ads.i_2
import com.vungle.ads.`i_2$a`
import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity

/** Runs one of several deferred actions on [_target], chosen by [_kind]. */
class TaskRunner(val _target: Any, val _kind: Int) : Runnable {

    override fun run() {
        // Any kind outside 0 to 6 falls through to the final branch.
        when (_kind) {
            0 -> {
                val worker = _target as RemoteCoroutineWorker
                // Cancels the job once the pending result has been cancelled.
                if (worker.h.c is z1.a_2.b_2) {
                    worker.g.a(null)
                }
            }
            1 -> (_target as PhDeleteAccountActivity).finish()
            2 -> (_target as FirebaseInstallations).b(false)
            3 -> (_target as Context).let { c -> c_2.b(c, j_2(), c_2.a, false) }
            4 -> {
                val messaging = _target as FirebaseMessaging
                // The call is made only while auto-init is enabled, so otherwise this run does
                // nothing.
                if (messaging.isAutoInitEnabled) {
                    messaging.h()
                }
            }
            5 -> g_2.a(_target as g_2)
            6 -> {
                val target = _target as c5.c_2
                if (target.d) {
                    target.a(target.a, true)
                }
                // The flag is cleared whether or not the call above was made, so a second run does
                // nothing until something sets the flag again.
                target.d = false
            }
            else -> `i_2$a`.g(_target as i_2)
        }
    }
}
