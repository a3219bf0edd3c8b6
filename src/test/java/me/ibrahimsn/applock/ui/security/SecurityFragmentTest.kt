/*
 * Robolectric tests for the security settings fragment, which is added directly over a started
 * home activity so its binding can be clicked. List dialogs are driven by laying out the latest
 * MaterialDialog's RecyclerView and clicking a row. Results are read back from the easyprefs
 * preferences, the app database, the activity's recorded started intents, or the application's
 * recorded broadcasts. The device-admin tests set the admin state through the shadow
 * DevicePolicyManager, either before the fragment opens or during a pause and resume.
 */
package me.ibrahimsn.applock.ui.security

import android.app.Activity
import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.list.getRecyclerView
import com.pixplicity.easyprefs.library.Prefs
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import me.ibrahimsn.applock.receiver.AdminReceiver
import me.ibrahimsn.applock.room.App
import me.ibrahimsn.applock.room.AppDatabase
import me.ibrahimsn.applock.ui.home.HomeActivity
import me.ibrahimsn.applock.ui.setup.SetupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import repository.AppRepository
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SecurityFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * This getter runs on every access instead of being captured once when the test instance is
     * built.
     */
    private val prefs get() = Prefs.getPreferences()

    @After
    fun tearDown() {
        stopKoin()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun open(): Pair<HomeActivity, SecurityFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = SecurityFragment()
        // The fragment sits in the activity's content root, and commitNow makes its view and
        // binding exist before open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * The cast fails unless the most recently shown dialog is a MaterialDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    // Taps a row of the latest list dialog
    private fun pick(row: Int) {
        val list = dialog().getRecyclerView()
        // A measure spec of 0 means UNSPECIFIED with size 0. The explicit 1000x2000 layout is what
        // binds the rows, and the !! throws if the requested row was not laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun listDialogsStoreTheChosenRow() {
        val (_, fragment) = open()
        fragment.binding.layoutSecretQuestion.performClick()
        pick(2)
        fragment.binding.layoutLockTimeout.performClick()
        pick(2)
        fragment.binding.layoutLockLimit.performClick()
        pick(3)
        // The question key holds the picked index (2), while the timeout and limit keys hold the
        // option's value: timeout row 2 is stored as 30 and limit row 3 as 10.
        assertEquals(2, prefs.getInt("secret-question-index", -1))
        assertEquals(30, prefs.getInt("timeout-duration", -1))
        assertEquals(10, prefs.getInt("wrong-limit-count", -1))
    }

    @Test
    fun secretAnswerIsPrefilledAndStored() {
        val (_, fragment) = open()
        fragment.binding.layoutSecretAnswer.performClick()
        // Before any answer is saved, the input is prefilled with "applock".
        assertEquals("applock", dialog().getInputField().text.toString())
        dialog().getInputField().setText("rex")
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("rex", prefs.getString("secret-answer", null))
    }

    @Test
    fun lockAllLocksEveryAppInTheDatabase() {
        val repository = AppRepository(app)
        // The insert runs off the main thread, and get() blocks until both rows exist: com.a
        // unlocked and com.b locked.
        Executors.newSingleThreadExecutor().submit {
            repository.database.appDao().insertApps(App("com.a", "A", false), App("com.b", "B", true))
        }.get()
        val (_, fragment) = open()
        fragment.binding.switchLockAll.performClick()
        // The flag is written at once, but the database update is awaited by polling up to 50
        // times 20 ms apart, about one second in all.
        assertTrue(prefs.getBoolean("lock_all", false))
        var apps = emptyList<App>()
        for (i in 0 until 50) {
            apps = Executors.newSingleThreadExecutor().submit<List<App>> { repository.database.appDao().getAllApps() }.get()
            if (apps.all { it.status }) break
            Thread.sleep(20)
        }
        // Both rows, including the one that started unlocked, must end up with status true.
        assertEquals(listOf(true, true), apps.map { it.status })
    }

    @Test
    fun resetPasscodeOpensSetup() {
        val (activity, fragment) = open()
        fragment.binding.layoutResetPasscode.performClick()
        assertEquals(SetupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun adminSwitchRequestsTheAdminAndLetsSettingsThrough() {
        val (activity, fragment) = open()
        // A click on the admin row must start the add-device-admin request and also broadcast the
        // ignore-next action with its boolean extra set.
        fragment.binding.layoutAdmin.performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.action)
        // single throws if there is no such broadcast or more than one.
        val ignore = shadowOf(app).broadcastIntents.single { it.action == "me.ibrahimsn.applock.ACTION_IGNORE_NEXT" }
        assertTrue(ignore.getBooleanExtra("me.ibrahimsn.applock.IGNORE_NEXT", false))
    }

    @Test
    fun activeAdminIsNotRequestedAgainWhenTheTabOpens() {
        val dpm = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // The AdminReceiver component is already active before the fragment opens.
        shadowOf(dpm).setActiveAdmin(ComponentName(app, AdminReceiver::class.java))
        val (activity, fragment) = open()
        // Posted work is run so the switch reflects the admin state before the check.
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.binding.switchAdmin.isChecked)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAdminActivatedWhileAwayIsNotRequestedAgainOnReturn() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val fragment = SecurityFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The admin becomes active only while the activity is paused. After resume the switch must
        // show it as checked, and no add-admin request may have been started.
        controller.pause()
        val dpm = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        shadowOf(dpm).setActiveAdmin(ComponentName(app, AdminReceiver::class.java))
        controller.resume()
        assertTrue(fragment.binding.switchAdmin.isChecked)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
