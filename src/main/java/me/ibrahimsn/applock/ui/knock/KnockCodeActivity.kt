/*
 * Collects a six-character knock code twice and stores it as the touch-style passcode only when
 * both entries match. The first complete entry is held in tempKey while the view switches to the
 * approval state. A matching second entry saves it, returns RESULT_OK and finishes. A mismatch
 * shows a toast and starts over, and the reset button clears the same state.
 */
package me.ibrahimsn.applock.ui.knock

import android.os.Bundle
import android.widget.Toast
import applock.core.common.util.ActivityUtils
import me.ibrahimsn.applock.base.BaseActivity
import me.ibrahimsn.applock.databinding.ActivityKnockBinding
import me.ibrahimsn.applock.entity.PasscodeStyle
import preferences.PasscodePreferences
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.view.KnockView.State.NEW
import me.ibrahimsn.applock.view.KnockView.State.NEW_APPROVE
import org.koin.android.ext.android.inject

/**
 * Activity to pick new knock code
 */
class KnockCodeActivity : BaseActivity<ActivityKnockBinding>() {

    /**
     * Retrieve preference store
     */
    private val prefs by inject<PasscodePreferences>()

    /**
     * The first complete entry waiting for confirmation; an empty value means nothing is pending,
     * which selects the first branch of the when below.
     */
    private var tempKey = ""

    override fun onBackPressed() {
        // Runs ActivityUtils.dismiss before the default back handling finishes the activity.
        ActivityUtils.dismiss(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.knockView.setState(NEW)
        // Entries of any length other than six are ignored. For example, a first "123412" is
        // stored; a second "123412" saves it, while "123413" resets everything.
        binding.knockView.setOnTouchCodeEntered { code ->
            if (code.length != 6) return@setOnTouchCodeEntered

            when {

                /** Wait to get next input */
                tempKey == "" -> {
                    tempKey = code
                    // Clears the view so the confirming entry starts from nothing rather than
                    // continuing the first one.
                    binding.knockView.enteredCode = ""
                    binding.knockView.setState(NEW_APPROVE)
                }

                /** Both inputs are the same, save to preferences */
                code == tempKey -> {
                    prefs.setPasscode(code, PasscodeStyle.TOUCH)
                    setResult(RESULT_OK)
                    finish()
                }

                /** New knock code input is not approved */
                else -> {
                    Toast.makeText(
                        this,
                        R.string.knock_codes_not_match,
                        Toast.LENGTH_SHORT
                    ).show()

                    // After a mismatch both the view and tempKey are cleared, so the next six
                    // knocks count as a fresh first entry.
                    binding.knockView.setState(NEW)
                    binding.knockView.enteredCode = ""
                    tempKey = ""
                }
            }
        }

        // Manual restart: the same three resets as a mismatch, without the toast.
        binding.fabReset.setOnClickListener {
            binding.knockView.setState(NEW)
            binding.knockView.enteredCode = ""
            tempKey = ""
        }
    }

    override fun initBinding(): ActivityKnockBinding {
        return ActivityKnockBinding.inflate(layoutInflater)
    }
}
