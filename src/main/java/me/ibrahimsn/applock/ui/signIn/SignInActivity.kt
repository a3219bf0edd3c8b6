/*
 * Gates entry to HomeActivity behind the stored passcode and offers two ways to reset it. onCreate
 * first calls initPasscodeView to show only the pin, pattern or knock view that matches the stored
 * style. It then wires each view's callback so that a complete entry reaches onPasscodeEntered,
 * which either opens HomeActivity and finishes or puts all three views into WRONG. The options
 * menu leads to a security-answer dialog or to a Google account picker, whose result goes through
 * googleAuthLauncher to AccountManager credential confirmation. Both paths end in resetPasscode,
 * which rewrites the stored passcode and rebuilds the views through initPasscodeView.
 */
package me.ibrahimsn.applock.ui.signIn

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.google.android.gms.common.AccountPicker
import com.zipoapps.premiumhelper.PremiumHelper
import me.ibrahimsn.applock.databinding.ActivitySignInBinding
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.base.BaseActivity
import me.ibrahimsn.applock.entity.PasscodeStyle
import me.ibrahimsn.applock.ui.home.HomeActivity
import me.ibrahimsn.applock.view.KnockView
import me.ibrahimsn.applock.view.PatternView
import org.koin.android.ext.android.get
import app.click.PinState
import preferences.PasscodePreferences
import screen.ScreenMarker

class SignInActivity : BaseActivity<ActivitySignInBinding>(), ScreenMarker {

    /**
     * Resolved from Koin on first access; LazyThreadSafetyMode.NONE skips locking, so it relies on
     * being read only from the main thread, as every use here is in a lifecycle or UI callback.
     */
    private val prefs: PasscodePreferences by lazy(LazyThreadSafetyMode.NONE) {
        get<PasscodePreferences>()
    }

    override fun initBinding() = ActivitySignInBinding.inflate(layoutInflater)

    /**
     * Initialize passcode views.
     */
    private fun initPasscodeView() {
        // The style is read once here, so after resetPasscode changes it, calling this method
        // again is what switches the visible view and the pin size.
        val passcodeStyle = prefs.style()

        // Reset passcode view states to [READY]
        binding.apply {
            pinView.state = PinState.READY
            patternView.state = PatternView.State.READY
            knockView.state = KnockView.State.READY
        }

        // Dynamically show defined [PasscodeStyle] from preferences
        binding.apply {
            pinView.isVisible = (passcodeStyle == PasscodeStyle.PIN4 || passcodeStyle == PasscodeStyle.PIN6)
            patternView.isVisible = (passcodeStyle == PasscodeStyle.PATTERN)
            knockView.isVisible = (passcodeStyle == PasscodeStyle.TOUCH)
        }

        // Any style other than PIN4, including PATTERN and TOUCH, sets a size of 6, which only
        // matters while pinView is visible.
        binding.pinView.size = if (passcodeStyle == PasscodeStyle.PIN4) 4 else 6
    }

    /**
     * Check if given input matches stored [passcode]
     */
    private fun onPasscodeEntered(input: String) {
        // Every input style funnels here, so pin digits, pattern keys and touch codes are all
        // compared as plain strings against the single stored passcode.
        if (input == prefs.passcode()) {
            startActivity(Intent(this, HomeActivity::class.java))
            // finish removes this screen, so back navigation from HomeActivity cannot return to
            // it.
            finish()
        } else {
            // On a mismatch all three views go to WRONG, hidden ones included, so whichever one is
            // visible reacts without the style being checked.
            binding.apply {
                pinView.state = PinState.WRONG
                patternView.state = PatternView.State.WRONG
                knockView.state = KnockView.State.WRONG
            }
        }
    }

    /**
     * Reset stored [passcode] and passcodeStyle to default [PIN4] which is 0000
     */
    private fun resetPasscode() {
        prefs.setPasscode("0000", PasscodeStyle.PIN4)

        // Re-running initPasscodeView resets every view to READY and, if the old style was pattern
        // or touch, swaps in the four-digit pin view.
        initPasscodeView()
        Toast.makeText(this, getString(R.string.message_reset_passcode), Toast.LENGTH_SHORT).show()
    }

    /**
     * Show [MaterialDialog] popup for user to enter security answer and
     * get permission to reset his [passcode]
     */
    private fun showSecretAnswerDialog() {
        MaterialDialog(this).apply {
            title(res = R.string.dialog_title_security_answer)

            // The index falls back to 0 when none is stored and is used directly as an index into
            // secret_questions, so it must stay within that array's bounds.
            val questionIndex = prefs.sharedPreferences.getInt("secret-question-index", 0)
            message(
                text = resources.getStringArray(R.array.secret_questions)[questionIndex]
            )

            // Blank input cannot be submitted, and the stored answer is compared by exact,
            // case-sensitive string equality.
            input(
                allowEmpty = false,
                callback = { _, text ->
                    // No answer is accepted when no secret answer is stored
                    val secretAnswer = prefs.sharedPreferences.getString("secret-answer", null)
                    if (secretAnswer != null && secretAnswer == text.toString()) {
                        resetPasscode()
                    } else {
                        Toast.makeText(
                            this@SignInActivity,
                            getString(R.string.message_security_answer_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )

            positiveButton(res = android.R.string.ok)
            show()
        }
    }

    /**
     * Show select Google account dialog for user to select account and credential himself
     * to reset passcode
     */
    private fun showSelectGoogleAccountDialog() {
        try {
            PremiumHelper.getInstance().ignoreNextAppStart()
            // The picker offers only accounts of the two listed types; any failure to build or
            // launch it lands in the catch and shows the failure toast.
            val intent = AccountPicker.newChooseAccountIntent(null, null, arrayOf("com.google", "com.google.android.legacyimap"), false, null, null, null, null)
            googleAuthLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, R.string.message_google_account_credential_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires; a cancelled picker or missing result data does nothing.
     */
    private val googleAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val accountManager = AccountManager.get(this)
                val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                // The type is fixed to com.google even when the picked account has the legacy IMAP
                // type, so the credential check always runs against a com.google account with that
                // name.
                val accountType = "com.google"
                val account = Account(accountName, accountType)
                // With a null handler the callback runs on the main thread, so the toasts and
                // resetPasscode can touch the UI; future.result throws when the user cancels or
                // the check fails, and that case falls to the catch.
                accountManager.confirmCredentials(account, null, this, { future ->
                    try {
                        // A missing KEY_BOOLEAN_RESULT means the check gave no verdict and shows
                        // the generic failure; only an explicit true resets the passcode.
                        if (future.result.get(AccountManager.KEY_BOOLEAN_RESULT) != null) {
                            if (future.result.get(AccountManager.KEY_BOOLEAN_RESULT) == true) {
                                resetPasscode()
                            } else {
                                Toast.makeText(this, R.string.message_google_account_credential_wrong, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this, R.string.message_google_account_credential_failed, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, R.string.message_google_account_credential_failed, Toast.LENGTH_SHORT).show()
                    }
                }, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initPasscodeView()

        binding.apply {
            pinView.onPinCodeConfirm = { key ->
                onPasscodeEntered(key)
            }

            // Runs on every digit change: it clears any WRONG state, then compares the current
            // length with the length that the stored style needs.
            pinView.onPinCodeChanged = { key ->
                pinView.state = PinState.READY

                val passcodeStyle = prefs.style()
                val passcodeSize = when (passcodeStyle) {
                    PasscodeStyle.PIN4 -> {
                        4
                    }
                    PasscodeStyle.PIN6 -> {
                        6
                    }
                    else -> {
                        0
                    }
                }

                if (key.length == passcodeSize) {
                    // For PIN6, entering 12345 hides confirm; the sixth digit either checks at
                    // once when auto-complete is on (its default when unset) or shows the confirm
                    // button, whose press goes through onPinCodeConfirm.
                    if (prefs.sharedPreferences.getBoolean("auto-complete", true)) {
                        onPasscodeEntered(key)
                    } else {
                        pinView.setConfirmVisible(true)
                    }
                } else {
                    pinView.setConfirmVisible(false)
                }
            }

            patternView.onPatternDrew = { key ->
                onPasscodeEntered(key)
            }

            // Each touch first resets the view to READY, so a previous WRONG state is cleared
            // before the new code is judged.
            knockView.onTouchCodeEntered = { touchCode ->
                binding.knockView.state = KnockView.State.READY

                // The view reports the whole code so far, and a WRONG state clears it
                if (touchCode.length == 6) {
                    onPasscodeEntered(touchCode)
                }
            }

            optionsButton.setOnClickListener {
                val options = PopupMenu(this@SignInActivity, binding.optionsButton)
                options.menuInflater.inflate(R.menu.menu_options, options.menu)
                options.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_security_answer -> {
                            showSecretAnswerDialog()
                        }
                        R.id.action_google_accounts -> {
                            showSelectGoogleAccountDialog()
                        }
                    }
                    // Returning true marks every item click as handled, including ids not matched
                    // above.
                    true
                }
                options.show()
            }
        }
    }
}
