/*
 * Starts the real LockService under Robolectric with a Room database of three apps, two of them
 * locked. It feeds foreground events through the usage-stats shadow and checks the overlays the
 * service adds to the window manager. The test controls time: Rx io work and Room queries share
 * one background thread, the computation scheduler is a TestScheduler, and idle() drains that
 * thread and the main looper in turn.
 */
package me.ibrahimsn.applock.service

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import android.view.WindowManager
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.base.BaseApplication
import me.ibrahimsn.applock.entity.PasscodeStyle
import me.ibrahimsn.applock.room.App
import me.ibrahimsn.applock.room.AppDatabase
import me.ibrahimsn.applock.view.PinView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowUsageStatsManager
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import preferences.PasscodePreferences
import repository.AppRepository
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The lock service covering locked apps in front, with usage events played by Robolectric. */
@RunWith(RobolectricTestRunner::class)
class LockServiceTest {

    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    private val prefs = KoinContextHandler.get().get<PasscodePreferences>()
    /**
     * Stands in for Rx's computation scheduler, so timed work runs only when advanceTimeBy is
     * called.
     */
    private val ticks = TestScheduler()
    /**
     * One thread keeps database and io work in submission order; idle waits for it by submitting
     * an empty task.
     */
    private val background = Executors.newSingleThreadExecutor()
    private val usageStatsManager = app.getSystemService(UsageStatsManager::class.java)
    /**
     * The event clock: each event is stamped one millisecond after the previous one, so events
     * stay strictly ordered.
     */
    private var time = System.currentTimeMillis()

    @Before
    fun setUp() {
        // Room's queries and the Rx io work run on one background thread that idle() waits for;
        // the 150 ms ticks come on demand.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = background.execute(runnable)
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(background) }
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        // A saved code is what getStatus reports as locking on.
        prefs.setPasscode("1234", PasscodeStyle.PIN4)
        val dao = KoinContextHandler.get().get<AppRepository>().database.appDao()
        // get() blocks until the insert is done, so every test starts with the three apps stored.
        background.submit {
            dao.insertApps(App("com.locked", "Locked", true), App("com.android.settings", "Settings", true), App("com.other", "Other", false))
        }.get()
    }

    @After
    fun tearDown() {
        // The scheduler hooks and the task executor delegate are global, so they are reset for the
        // next test.
        RxJavaPlugins.reset()
        ArchTaskExecutor.getInstance().setDelegate(null)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        stopKoin()
    }

    private fun startService(): LockService =
        Robolectric.buildService(LockService::class.java).create().get().also { idle() }

    /**
     * Three rounds, because each side can queue work for the other: a query result posts to main,
     * which may start more io.
     */
    private fun idle() = repeat(3) {
        background.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun overlays(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    private fun bringToFront(packageName: String) {
        Shadow.extract<ShadowUsageStatsManager>(usageStatsManager).addEvent(
            EventBuilder.buildEvent().setPackage(packageName).setClass("$packageName.Main")
                .setTimeStamp(++time).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build()
        )
        // Advancing one 150 ms tick lets the service read the event just added.
        ticks.advanceTimeBy(150, TimeUnit.MILLISECONDS)
        idle()
    }

    private fun PinView.type(code: String) = code.forEach {
        // Only the digits 0 to 4 are mapped, which covers the codes used here.
        listOf(binding.num0, binding.num1, binding.num2, binding.num3, binding.num4)[it - '0'].performClick()
    }

    /**
     * single() also asserts that exactly one overlay is shown.
     */
    private fun pinView() = overlays().single().findViewById<PinView>(R.id.pinViewAlter)

    @Test
    fun lockedAppIsCoveredUntilTheRightCodeAndStaysOpenWithinTheTimeout() {
        // As this test expects, a timeout-duration of 10 keeps com.locked open when it comes back
        // right after com.other.
        prefs.sharedPreferences.edit().putInt("timeout-duration", 10).commit()
        val service = startService()
        // The service runs in the foreground with notification id 1.
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)

        bringToFront("com.locked")
        pinView().type("1234")
        assertTrue(overlays().isEmpty())

        bringToFront("com.other")
        bringToFront("com.locked")
        assertTrue(overlays().isEmpty())

        service.onStartCommand(Intent("ACTION_STOP_FOREGROUND_SERVICE"), 0, 1)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun wrongCodesUpToTheLimitStartTheCooldown() {
        startService()
        bringToFront("com.locked")
        repeat(3) {
            // Each round enters a wrong code, confirms it and deletes; after three rounds the view
            // is in STEALTH with the cooldown running.
            pinView().run { type("4321"); binding.numOk.performClick(); binding.numDelete.performClick() }
        }
        assertEquals(PinView.State.STEALTH, pinView().state)
        assertTrue(pinView().inCooldown)
    }

    @Test
    fun anUnlockedAppIsNeverCovered() {
        startService()
        bringToFront("com.other")
        assertTrue(overlays().isEmpty())
        bringToFront("com.locked")
        assertEquals(1, overlays().size)
        bringToFront("com.other")
        assertTrue(overlays().isEmpty())
    }

    @Test
    fun monitoringPausesWhileTheScreenIsOff() {
        startService()
        // Screen-off pauses monitoring, so the locked app brought to the front next is not
        // covered.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        bringToFront("com.locked")
        assertTrue(overlays().isEmpty())
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        // Going to another app first makes com.locked a fresh foreground change after screen-on.
        bringToFront("com.other")
        bringToFront("com.locked")
        assertEquals(1, overlays().size)
    }

    @Test
    fun theIgnoreBroadcastLetsExactlyOneSettingsLaunchThrough() {
        startService()
        // With the extra set to true the next settings launch passes uncovered, and a later launch
        // is covered again.
        app.sendBroadcast(
            Intent("me.ibrahimsn.applock.ACTION_IGNORE_NEXT").putExtra("me.ibrahimsn.applock.IGNORE_NEXT", true)
        )
        idle()
        bringToFront("com.android.settings")
        assertTrue(overlays().isEmpty())
        bringToFront("com.other")
        bringToFront("com.android.settings")
        assertEquals(1, overlays().size)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls up to 200 times, for results that arrive over several rounds of background work;
        // the last assert reports a timeout.
        repeat(200) { if (condition()) return; idle(); Thread.sleep(10) }
        assertTrue(condition())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLockScreenTakesTheIconsColourUnlessTurnedOff() {
        // A solid red 48×48 icon is saved under the icons directory for com.locked, so the colour
        // to expect is known.
        File(app.getDir("icons", Context.MODE_PRIVATE), "com.locked.png").outputStream().use {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        startService()
        bringToFront("com.locked")
        val screen = (overlays().single() as ViewGroup).getChildAt(0)
        // the icon's dominant colour, as the palette quantizes it
        waitFor { (screen.background as ColorDrawable).color.let { Color.red(it) > 0xF0 && Color.green(it) == 0 } }

        // With the setting off, the next cover uses the fixed colorLockBackground instead.
        prefs.sharedPreferences.edit().putBoolean("auto-background-color", false).commit()
        bringToFront("com.other")
        bringToFront("com.locked")
        val screenColor = ContextCompat.getColor(app, R.color.colorLockBackground)
        waitFor { ((overlays().single() as ViewGroup).getChildAt(0).background as ColorDrawable).color == screenColor }
    }
}
