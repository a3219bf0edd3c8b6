package me.ibrahimsn.applock.ui.pattern

import android.os.Bundle
import android.widget.Toast
import applock.core.common.base.BaseActivity
import applock.core.common.databinding.ActivityPatternBinding
import applock.core.common.data.PreferenceStore
import applock.core.common.util.ActivityUtils
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.view.PatternView
import org.koin.android.ext.android.inject

class PatternActivity : BaseActivity<ActivityPatternBinding>() {

    private val prefs: PreferenceStore by inject()
    private var tempPattern: String = ""

    override fun onBackPressed() {
        ActivityUtils.dismiss(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.patternView.setState(PatternView.PatternState.NEW)
        binding.patternView.onPatternDrew = { value ->

            if (tempPattern.isEmpty()) {
                tempPattern = value
                binding.patternView.setState(PatternView.PatternState.NEW_APPROVE)
            } else {
                if (value == tempPattern) {
                    prefs.preferences.edit().putString("pattern-code", value).apply()
                    finish()
                } else {
                    Toast.makeText(this, R.string.patterns_not_match, Toast.LENGTH_SHORT).show()
                    tempPattern = ""
                    binding.patternView.setState(PatternView.PatternState.NEW)
                }
            }
        }

        binding.fabReset.setOnClickListener {
            binding.patternView.setState(PatternView.PatternState.NEW)
            tempPattern = ""
        }
    }

    override fun initBinding() = ActivityPatternBinding.inflate(layoutInflater)
}
