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
        sharedPreferences.edit()
            .putString("passcode", passcode)
            .putInt("passcode-style", style.ordinal)
            .apply()
    }

    fun passcodeStyle(): PasscodeStyle = style()

    fun savedPassword(): String = passcode()

    fun getPasscode(): String = passcode()
}
