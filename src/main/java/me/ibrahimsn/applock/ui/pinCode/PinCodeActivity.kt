/*
 * Sets a new PIN by asking for it twice, with the length taken from the "size" extra. The first
 * full-length entry is held in tempKey while the view shows its approve prompt. A matching second
 * entry is saved and the activity closes with RESULT_OK. A mismatch or the reset button clears
 * tempKey and starts again from the first prompt.
 */
package me.ibrahimsn.applock.ui.pinCode

import android.os.Bundle
import android.widget.Toast
import me.ibrahimsn.applock.base.BaseActivity
import me.ibrahimsn.applock.databinding.ActivityPinCodeBinding
import preferences.PasscodePreferences
import applock.core.common.util.ActivityUtils
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.view.PinView
import org.koin.android.ext.android.inject

class PinCodeActivity : BaseActivity<ActivityPinCodeBinding>() {

    private val prefs: PasscodePreferences by inject()
    private var tempKey: String = ""

    override fun onBackPressed() {
        ActivityUtils.dismiss(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the extra, the PIN is four digits long.
        binding.pinView.size = intent.getIntExtra("size", 4)
        binding.pinView.setState(PinView.State.NEW)
        binding.pinView.onPinCodeEntered = entered@{ value ->
            // Like the knock screen, only a code of the chosen length is taken.
            if (value.length != binding.pinView.size) return@entered

            if (tempKey.isEmpty()) {
                tempKey = value
                binding.pinView.setState(PinView.State.NEW_APPROVE)
                // The view is cleared after each accepted entry so the second entry starts from
                // nothing; with size 4, entering 1234 then 1234 saves it, while 1234 then 1243
                // shows the toast and returns to the first prompt.
                binding.pinView.clearPin()
            } else {
                if (value == tempKey) {
                    prefs.savePinCode(value)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(this, R.string.pin_codes_not_match, Toast.LENGTH_SHORT).show()
                    tempKey = ""
                    binding.pinView.setState(PinView.State.NEW)
                    binding.pinView.clearPin()
                }
            }
        }

        binding.fabReset.setOnClickListener {
            binding.pinView.setState(PinView.State.NEW)
            binding.pinView.clearPin()
            tempKey = ""
        }
    }

    override fun initBinding() = ActivityPinCodeBinding.inflate(layoutInflater)
}
