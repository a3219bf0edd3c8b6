/*
 * Works as a launcher screen that never shows any content of its own. It hides its task from the
 * recents list. Only when a password is saved, usage access is granted and overlays may be drawn
 * does it start LockService and then open SignInActivity. It finishes itself on every path.
 */
package me.ibrahimsn.applock.ui.main

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import me.ibrahimsn.applock.service.LockService
import me.ibrahimsn.applock.ui.signIn.SignInActivity
import org.koin.android.ext.android.get
import preferences.PasscodePreferences

class MainActivity : AppCompatActivity() {

    // Resolved from the dependency container on first use
    private val config: PasscodePreferences by lazy(LazyThreadSafetyMode.NONE) {
        get<PasscodePreferences>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tasks = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).appTasks

        // appTasks can be empty, so the size check keeps index 0 from throwing.
        if (tasks.size > 0) {
            tasks[0].setExcludeFromRecents(true)
        }

        if (config.savedPassword().isNotEmpty()) {
            if (isPermissionGranted()) {
                // The short-circuit skips canDrawOverlays below API 23, where that method does not
                // exist.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    Settings.canDrawOverlays(this)
                ) {
                    try {
                        ContextCompat.startForegroundService(
                            this,
                            Intent(this, LockService::class.java)
                        )
                    } catch (e: Exception) {
                        // If the foreground start throws, it falls back to a plain service start
                        // so the lock still runs.
                        e.printStackTrace()
                        startService(Intent(this, LockService::class.java))
                    }

                    startActivity(Intent(this, SignInActivity::class.java))
                }
            }
        }

        finish()
    }

    private fun isPermissionGranted(): Boolean {
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow reports the mode instead of throwing. Only MODE_ALLOWED counts as
        // granted, so MODE_DEFAULT is treated as denied.
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            packageName
        )

        return mode == AppOpsManager.MODE_ALLOWED
    }
}
