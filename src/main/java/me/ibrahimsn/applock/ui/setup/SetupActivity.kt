/*
 * Runs first-run setup as two steps on one screen. Each style button launches its code screen
 * through passcodeLauncher, and only a RESULT_OK sets passcodeSet, which is kept in the saved
 * state. updateSteps then hides the style choice and shows the permission buttons. It runs again
 * in onResume, so coming back from a system settings page re-checks the grants and moves on once
 * all three conditions hold.
 */
package me.ibrahimsn.applock.ui.setup

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.icon.UsageAccess
import me.ibrahimsn.applock.base.BaseActivity
import me.ibrahimsn.applock.databinding.ActivitySetupBinding
import me.ibrahimsn.applock.ui.knock.KnockCodeActivity
import me.ibrahimsn.applock.ui.main.MainActivity
import me.ibrahimsn.applock.ui.pattern.PatternActivity
import me.ibrahimsn.applock.ui.pinCode.PinCodeActivity

/**
 * First-run setup, also opened to reset the passcode: the user picks the passcode style and sets
 * the code on that style's screen, then grants usage access and the overlay permission.
 */
class SetupActivity : BaseActivity<ActivitySetupBinding>() {

    private var passcodeSet = false

    /**
     * Registered as a field initializer so that it exists before the activity starts, as
     * registerForActivityResult requires; a cancelled code screen leaves the style choice shown.
     */
    private val passcodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                passcodeSet = true
                updateSteps()
            }
        }

    override fun initBinding() = ActivitySetupBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before updateSteps first runs in onResume, so a recreated screen stays on the
        // permission step.
        passcodeSet = savedInstanceState?.getBoolean("passcode-set") ?: false

        binding.stylePin4.setOnClickListener {
            passcodeLauncher.launch(Intent(this, PinCodeActivity::class.java).putExtra("size", 4))
        }
        binding.stylePin6.setOnClickListener {
            passcodeLauncher.launch(Intent(this, PinCodeActivity::class.java).putExtra("size", 6))
        }
        binding.stylePattern.setOnClickListener {
            passcodeLauncher.launch(Intent(this, PatternActivity::class.java))
        }
        binding.styleKnock.setOnClickListener {
            passcodeLauncher.launch(Intent(this, KnockCodeActivity::class.java))
        }
        binding.usageAccess.setOnClickListener {
            // usageAccessIntent may return null, and then the tap does nothing.
            UsageAccess.usageAccessIntent(this)?.let { startActivity(it) }
        }
        binding.overlay.setOnClickListener {
            // The package: URI opens the overlay permission page for this app rather than the
            // general list.
            startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        updateSteps()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("passcode-set", passcodeSet)
    }

    /**
     * Shows the permission step once the code is set, and opens the app when all is granted.
     */
    private fun updateSteps() {
        val usageGranted = UsageAccess.hasUsageAccess(this)
        // Before Android M (API 23) the overlay permission needs no runtime grant, so it counts as
        // granted there.
        val overlayGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)
        binding.styles.isVisible = !passcodeSet
        binding.permissions.isVisible = passcodeSet
        binding.usageAccess.isEnabled = !usageGranted
        binding.overlay.isEnabled = !overlayGranted
        if (passcodeSet && usageGranted && overlayGranted) {
            // finish takes setup off the back stack, so Back from MainActivity does not return to
            // it.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
