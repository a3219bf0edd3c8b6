/*
 * Runs one of five behaviours chosen by kind, casting arg and p1 to whatever that branch needs.
 * Kind 1 is the lock check for a foreground package. Once the stored timeout has passed, it lets
 * Settings through once, shows a lock overlay for a locked app, or hides the overlay. Kinds 2 and
 * 3, and every other value, forward to static screen handlers and return their results.
 */
package app.lock

import android.os.Build
import android.provider.Settings
import applock.ui.LockScreenView
import applock.ui.PasscodeCallback
import functions.Action
import functions.Selector
import me.ibrahimsn.applock.service.LockService
import me.ibrahimsn.applock.ui.security.SecurityFragment
import me.ibrahimsn.applock.ui.setup.SetupActivity
import me.ibrahimsn.applock.ui.signIn.SignInActivity
import model.SecurityEntry

class DispatchFunction(val arg: Any?, val kind: Int) : Selector {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (arg as Action).invoke()
                return Unit
            }
            1 -> {
                val packageName = p1 as String
                val lockService = arg as LockService
                val timeoutStart = lockService.lazyPreferences.value.sharedPreferences.getLong("timeout-start-time", 0L)
                // The duration is in seconds and is scaled by 1000 below. A start of 10000 with a
                // duration of 5 puts the cutoff at 15000 ms, and calls at or before that time do
                // nothing.
                val timeoutDuration = lockService.lazyPreferences.value.sharedPreferences.getInt("timeout-duration", 0)
                // Only react once the unlock timeout has passed
                if (System.currentTimeMillis() > timeoutStart + timeoutDuration * 1000) {
                    // The flag lets one Settings launch pass unlocked and is then cleared, so the
                    // next launch is checked normally.
                    if (lockService.ignoreSettings && packageName == "com.android.settings") {
                        lockService.ignoreSettings = false
                    } else if (lockService.lockedApps.containsKey(packageName)) {
                        // The null check runs under the service lock, so two racing calls cannot
                        // both attach an overlay. The overlay permission is only checked from
                        // Android M on.
                        synchronized(lockService.lock) {
                            if (lockService.lockView == null &&
                                (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(lockService))
                            ) {
                                val lockView = LockScreenView(lockService, lockService.lazyPreferences.value)
                                lockView.setupScreen(packageName)
                                lockView.attach(lockService.lazyWindowManager.value)
                                lockView.setOnPasscodeEntered(PasscodeCallback(lockService, 0))
                                lockService.lockView = lockView
                            }
                        }
                    } else {
                        lockService.hideLockView()
                    }
                }
                return Unit
            }
            2 -> {
                return SecurityFragment.dismissDialog(arg as SecurityEntry, p1 as SecurityEntry)
            }
            3 -> {
                return SetupActivity.handleInput(arg as SetupActivity, p1 as String)
            }
            else -> {
                return SignInActivity.submitPasscode(arg as SignInActivity, p1 as String)
            }
        }
    }
}
