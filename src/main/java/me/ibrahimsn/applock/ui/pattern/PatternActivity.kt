/*
 * Sets a new unlock pattern by asking for it twice. The first drawing is held in tempPattern while
 * the view shows its approve prompt. A matching second drawing is saved as the PATTERN passcode,
 * and the activity then closes with RESULT_OK. A mismatch or the reset button clears the held
 * drawing and starts over.
 */
package me.ibrahimsn.applock.ui.pattern

import android.os.Bundle
import android.widget.Toast
import me.ibrahimsn.applock.base.BaseActivity
import me.ibrahimsn.applock.databinding.ActivityPatternBinding
import me.ibrahimsn.applock.entity.PasscodeStyle
import preferences.PasscodePreferences
import applock.core.common.util.ActivityUtils
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.view.PatternView
import org.koin.android.ext.android.inject

class PatternActivity : BaseActivity<ActivityPatternBinding>() {

    private val prefs: PasscodePreferences by inject()
    /**
     * Empty means no first drawing is held yet, so the next drawing is taken as the first one.
     */
    private var tempPattern: String = ""

    override fun onBackPressed() {
        ActivityUtils.dismiss(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.patternView.setState(PatternView.State.NEW)
        binding.patternView.onPatternDrew = { value ->

            if (tempPattern.isEmpty()) {
                tempPattern = value
                binding.patternView.setState(PatternView.State.NEW_APPROVE)
            } else {
                if (value == tempPattern) {
                    prefs.setPasscode(value, PasscodeStyle.PATTERN)
                    // This is set before finish so the caller sees success; leaving by back keeps
                    // the default cancelled result.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(this, R.string.patterns_not_match, Toast.LENGTH_SHORT).show()
                    tempPattern = ""
                    binding.patternView.setState(PatternView.State.NEW)
                }
            }
        }

        binding.fabReset.setOnClickListener {
            binding.patternView.setState(PatternView.State.NEW)
            tempPattern = ""
        }
    }

    override fun initBinding() = ActivityPatternBinding.inflate(layoutInflater)
}
