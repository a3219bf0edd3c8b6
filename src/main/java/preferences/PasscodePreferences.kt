/*
 * Wraps one SharedPreferences under the keys "passcode" and "passcode-style"; the several getters
 * are aliases over the same two reads. The style is stored as the enum ordinal, so reordering
 * PasscodeStyle changes what saved values mean.
 */
package preferences

import android.content.SharedPreferences
import me.ibrahimsn.applock.entity.PasscodeStyle

/**
 * The passcode and its style, kept in the app's shared preferences beside the security settings.
 * Setup and a reset save the code here; sign-in and the lock screen check it.
 */
class PasscodePreferences(val sharedPreferences: SharedPreferences) {

    val preferences: SharedPreferences get() = sharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences

    fun passcode(): String = sharedPreferences.getString("passcode", null) ?: ""

    fun style(): PasscodeStyle =
        PasscodeStyle.values()[sharedPreferences.getInt("passcode-style", PasscodeStyle.PIN4.ordinal)]

    fun setPasscode(passcode: String, style: PasscodeStyle) {
        // Both keys go in one edit so the code and its style are saved together; apply writes to
        // disk asynchronously.
        sharedPreferences.edit()
            .putString("passcode", passcode)
            .putInt("passcode-style", style.ordinal)
            .apply()
    }

    /** A PIN's style follows its length: 4 digits or 6. */
    fun savePinCode(pinCode: String) =
        setPasscode(pinCode, if (pinCode.length == 4) PasscodeStyle.PIN4 else PasscodeStyle.PIN6)

    fun passcodeStyle(): PasscodeStyle = style()

    fun savedPassword(): String = passcode()

    /** Locking is on once a passcode is saved. */
    fun getStatus(): Boolean = passcode().isNotEmpty()
}
