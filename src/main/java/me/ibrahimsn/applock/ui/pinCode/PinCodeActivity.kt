package me.ibrahimsn.applock.ui.pinCode

import android.os.Bundle
import android.widget.Toast
import applock.core.common.base.BaseActivity
import applock.core.common.databinding.ActivityPinCodeBinding
import applock.core.common.data.PreferenceStore
import applock.core.common.util.ActivityUtils
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.view.PinView
import org.koin.android.ext.android.inject

class PinCodeActivity : BaseActivity<ActivityPinCodeBinding>() {

    private val prefs: PreferenceStore by inject()
    private var tempKey: String = ""

    override fun onBackPressed() {
        ActivityUtils.dismiss(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.pinView.setState(PinView.PinState.NEW)
        binding.pinView.onPinCodeEntered = { value ->

            if (tempKey.isEmpty()) {
                tempKey = value
                binding.pinView.setState(PinView.PinState.NEW_APPROVE)
            } else {
                if (value == tempKey) {
                    prefs.savePinCode(value)
                    finish()
                } else {
                    Toast.makeText(this, R.string.pin_codes_not_match, Toast.LENGTH_SHORT).show()
                    tempKey = ""
                    binding.pinView.setState(PinView.PinState.NEW)
                    binding.pinView.clearPin()
                }
            }
        }

        binding.fabReset.setOnClickListener {
            binding.pinView.setState(PinView.PinState.NEW)
            binding.pinView.clearPin()
            tempKey = ""
        }
    }

    override fun initBinding() = ActivityPinCodeBinding.inflate(layoutInflater)
}
