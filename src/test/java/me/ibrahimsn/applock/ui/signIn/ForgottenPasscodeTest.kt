/*
 * Drives the sign-in screen's forgotten-passcode options through Robolectric shadows. The passcode
 * preferences are resolved from Koin, and setUp sets the passcode to 4711 as a pattern before
 * starting SignInActivity, so a reset shows as a change to 0000 in PIN4 style. The options popup
 * is triggered by calling its click listener directly; the Google flow returns a chooser result
 * and idles the looper. Each test checks that a wrong answer or a failed account confirmation
 * leaves the passcode unchanged, and that the right one resets it.
 */
package me.ibrahimsn.applock.ui.signIn

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.PopupMenu
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.entity.PasscodeStyle
import me.ibrahimsn.applock.room.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccountManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import preferences.PasscodePreferences

/** The sign-in options menu: the secret answer and the Google account reset the passcode to 0000. */
@RunWith(RobolectricTestRunner::class)
class ForgottenPasscodeTest {

    /**
     * Resolved once, when the test instance is constructed and before setUp runs.
     */
    private val prefs = KoinContextHandler.get().get<PasscodePreferences>()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Starting from a non-default passcode and style makes a reset observable.
        prefs.setPasscode("4711", PasscodeStyle.PATTERN)
        activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The database is closed and cleared before Koin is stopped.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        stopKoin()
    }

    private fun chooseOption(id: Int) {
        activity.findViewById<android.view.View>(R.id.optionsButton).performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is not shown on screen here; its click listener is called with the menu item
        // found by id.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
    }

    private fun answer(text: String) {
        chooseOption(R.id.action_security_answer)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText(text)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun theSecretAnswerResetsThePasscodeAndAWrongOneDoesNot() {
        answer("blue")
        // With no secret answer stored yet, "blue" is rejected, the wrong-answer toast is shown
        // and the passcode stays 4711.
        assertEquals(activity.getString(R.string.message_security_answer_wrong), ShadowToast.getTextOfLatestToast())
        assertEquals("4711", prefs.passcode())

        // commit() writes synchronously, so the stored answer is in place before the next attempt.
        prefs.sharedPreferences.edit().putString("secret-answer", "blue").commit()
        answer("green")
        assertEquals("4711", prefs.passcode())
        answer("blue")
        // Only the matching answer resets, and it resets both the code and the style.
        assertEquals("0000", prefs.passcode())
        assertEquals(PasscodeStyle.PIN4, prefs.style())
    }

    private fun pickGoogleAccount() {
        chooseOption(R.id.action_google_accounts)
        // The account chooser is the latest activity started for a result. Feeding it back as
        // RESULT_OK with an account name, then idling the looper, runs the confirmation step.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            chooser.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@gmail.com")
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aConfirmedGoogleAccountResetsThePasscodeAndARefusedOneDoesNot() {
        // Without an authenticator for the account type the confirmation fails
        pickGoogleAccount()
        assertEquals("4711", prefs.passcode())

        // Registering an authenticator for "com.google" is what lets the second confirmation
        // succeed.
        Shadow.extract<ShadowAccountManager>(AccountManager.get(RuntimeEnvironment.getApplication()))
            .addAuthenticator("com.google")
        pickGoogleAccount()
        assertEquals("0000", prefs.passcode())
    }
}
