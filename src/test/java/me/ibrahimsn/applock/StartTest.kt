/*
 * Drives the real activities under Robolectric with the app's own Koin graph, and reads the
 * passcode store through the PasscodePreferences instance the app itself uses. Each test builds
 * activities directly, taps their views and checks which activity or service starts next, so
 * routing, setup, saving and sign-in are checked together. Permissions are granted through
 * shadows. tearDown closes the shared database and stops Koin so each test starts fresh.
 */
package me.ibrahimsn.applock

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import me.ibrahimsn.applock.base.BaseApplication
import me.ibrahimsn.applock.entity.PasscodeStyle
import me.ibrahimsn.applock.room.AppDatabase
import me.ibrahimsn.applock.service.LockService
import me.ibrahimsn.applock.ui.home.HomeActivity
import me.ibrahimsn.applock.ui.knock.KnockCodeActivity
import me.ibrahimsn.applock.ui.main.MainActivity
import me.ibrahimsn.applock.ui.pattern.PatternActivity
import me.ibrahimsn.applock.ui.pinCode.PinCodeActivity
import me.ibrahimsn.applock.ui.setup.SetupActivity
import me.ibrahimsn.applock.ui.signIn.SignInActivity
import me.ibrahimsn.applock.ui.splash.SplashActivity
import me.ibrahimsn.applock.view.KnockView
import me.ibrahimsn.applock.view.PatternView
import me.ibrahimsn.applock.view.PinView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppOpsManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import preferences.PasscodePreferences
import java.time.Duration

/** The start, the first-run setup and sign-in, as the program joins them. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * Fetched when the test instance is built, which works because the application created for the
     * test has already started Koin.
     */
    private val prefs = KoinContextHandler.get().get<PasscodePreferences>()

    @After
    fun tearDown() {
        // Clearing the singleton makes the next test open a new database instead of reaching a
        // closed one.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        stopKoin()
    }

    private fun grantPermissions() {
        // Grants exactly what setup checks: the usage-stats app-op allowed for this uid and
        // package, and overlay drawing.
        Shadow.extract<ShadowAppOpsManager>(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
        ShadowSettings.setCanDrawOverlays(true)
    }

    private fun launchedBySplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the paused main looper by the splash's delay so its delayed launch runs; the
        // intent returned is the one the splash started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PHSplashActivity.SPLASH_MILLIS))
        return shadowOf(splash).nextStartedActivity
    }

    private fun signIn(): Activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()

    /**
     * Each digit picks its key by its offset from '0', so '7' - '0' = 7 taps num7.
     */
    private fun PinView.type(code: String) = code.forEach {
        listOf(binding.num0, binding.num1, binding.num2, binding.num3, binding.num4,
            binding.num5, binding.num6, binding.num7, binding.num8, binding.num9)[it - '0'].performClick()
    }

    private fun KnockView.knock(code: String) = code.forEach {
        // Knock codes use the digits 1 to 4, so '1' taps knock0 and '4' taps knock3.
        listOf(binding.knock0, binding.knock1, binding.knock2, binding.knock3)[it - '1'].performClick()
    }

    @Test
    fun newUserIsRoutedToSetupAndSetUpUserToSignIn() {
        // With no passcode saved, the splash sends a new user to setup.
        assertEquals(SetupActivity::class.java.name, launchedBySplash().component!!.className)

        prefs.setPasscode("1234", PasscodeStyle.PIN4)
        grantPermissions()
        // With a code and both grants, the splash goes to MainActivity, which starts LockService,
        // opens sign-in and finishes.
        assertEquals(MainActivity::class.java.name, launchedBySplash().component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LockService::class.java.name, shadowOf(main).nextStartedService.component!!.className)
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun mainActivityOpensNothingWithoutThePermissions() {
        prefs.setPasscode("1234", PasscodeStyle.PIN4)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(main.isFinishing)
    }

    /** Sets a code on the screen that setup opens for [button], then checks that setup goes on. */
    private inline fun <reified T : Activity> setUp(button: (SetupActivity) -> View, enter: (T) -> Unit) {
        val controller = Robolectric.buildActivity(SetupActivity::class.java).setup()
        val setup = controller.get()
        button(setup).performClick()
        // Setup launches through the activity result API, so the code screen appears as an intent
        // started for result.
        val intent = shadowOf(setup).nextStartedActivityForResult
        assertEquals(T::class.java.name, intent.intent.component!!.className)
        val screen = Robolectric.buildActivity(T::class.java, intent.intent).setup().get()
        enter(screen)
        assertTrue(screen.isFinishing)
        // Passes setup the code screen's own result code, so setup moves on only when that screen
        // finished with RESULT_OK.
        shadowOf(setup).receiveResult(intent.intent, shadowOf(screen).resultCode, null)
        grantPermissions()
        // Pausing and resuming reruns updateSteps with the grants now in place, which is what
        // opens MainActivity.
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, shadowOf(setup).nextStartedActivity.component!!.className)
    }

    private fun setupPinView(activity: Activity) = activity.findViewById<PinView>(R.id.pinView)

    @Test
    fun setupSavesEachStyleThatSignInAccepts() {
        setUp<PinCodeActivity>({ it.findViewById(R.id.stylePin6) }) {
            // The code is typed twice, each time followed by OK: once to enter it and once to
            // confirm it.
            setupPinView(it).run { type("123456"); binding.numOk.performClick(); type("123456"); binding.numOk.performClick() }
        }
        assertEquals(PasscodeStyle.PIN6, prefs.style())
        signIn().run {
            setupPinView(this).type("123456")
            // Auto-complete is on by default, so the sixth matching digit signs in without OK.
            assertEquals(HomeActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        }

        setUp<PatternActivity>({ it.findViewById(R.id.stylePattern) }) {
            // Calls onPatternDrew twice with the same pattern string, to set the pattern and then
            // confirm it.
            it.findViewById<PatternView>(R.id.patternView).run { onPatternDrew("1478"); onPatternDrew("1478") }
        }
        assertEquals(PasscodeStyle.PATTERN, prefs.style())
        signIn().run {
            findViewById<PatternView>(R.id.patternView).onPatternDrew("1478")
            assertEquals(HomeActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        }

        setUp<KnockCodeActivity>({ it.findViewById(R.id.styleKnock) }) {
            it.findViewById<KnockView>(R.id.knockView).run { knock("123412"); knock("123412") }
        }
        assertEquals(PasscodeStyle.TOUCH, prefs.style())
        signIn().run {
            val knockView = findViewById<KnockView>(R.id.knockView)
            // A wrong knock code leaves sign-in open in the WRONG state, and the right code typed
            // next still signs in.
            knockView.knock("123411")
            assertEquals(KnockView.State.WRONG, knockView.state)
            knockView.knock("123412")
            assertEquals(HomeActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aDifferingConfirmationIsRefused() {
        val screen = Robolectric.buildActivity(PinCodeActivity::class.java, Intent().putExtra("size", 4)).setup().get()
        setupPinView(screen).run {
            // The confirmation differs from the first entry, so the view returns to NEW.
            type("1234"); binding.numOk.performClick(); type("4321"); binding.numOk.performClick()
            assertEquals(PinView.State.NEW, state)
        }
        assertEquals("", prefs.passcode())
    }

    @Test
    fun wrongPinShowsTheWrongStateAndAutoCompleteOffNeedsConfirm() {
        prefs.setPasscode("1234", PasscodeStyle.PIN4)
        signIn().run {
            val pinView = setupPinView(this)
            // With auto-complete on, the fourth wrong digit alone settles the code: the view shows
            // WRONG and nothing is started.
            pinView.type("1235")
            assertEquals(PinView.State.WRONG, pinView.state)
            assertNull(shadowOf(this).nextStartedActivity)
        }
        // commit writes synchronously, so the next sign-in screen already reads auto-complete as
        // off.
        prefs.sharedPreferences.edit().putBoolean("auto-complete", false).commit()
        signIn().run {
            val pinView = setupPinView(this)
            pinView.type("1234")
            assertNull(shadowOf(this).nextStartedActivity)
            // With auto-complete off, the right digits alone start nothing; the OK key is visible,
            // and tapping it signs in.
            assertEquals(View.VISIBLE, pinView.binding.numOk.visibility)
            pinView.binding.numOk.performClick()
            assertEquals(HomeActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        }
    }
}
