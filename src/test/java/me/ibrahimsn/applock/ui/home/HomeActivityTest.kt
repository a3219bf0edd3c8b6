/*
 * Robolectric tests that drive the home screen end to end against a real Room database. setUp
 * writes three small PNG icons into the app's "icons" directory and inserts three apps, only the
 * first locked, on a worker thread. Each test builds the activity, reaches the apps list through
 * the nav host's primary fragment, and uses waitFor to idle the main looper until the adapter's
 * list reaches the expected shape. The rows helper turns that list into plain strings, so the
 * order of section titles and apps can be compared directly.
 */
package me.ibrahimsn.applock.ui.home

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.AppTitle
import app.lock.list.AppListAdapter
import com.pixplicity.easyprefs.library.Prefs
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.room.App
import me.ibrahimsn.applock.room.AppDatabase
import me.ibrahimsn.applock.ui.apps.AppsFragment
import me.ibrahimsn.applock.ui.apps.AppsViewModel
import me.ibrahimsn.applock.ui.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import preferences.PasscodePreferences
import repository.AppRepository
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var repository: AppRepository

    @Before
    fun setUp() {
        repository = AppRepository(app)
        // the icons the installed-apps sync saves
        for (pkg in listOf("com.a", "com.b", "com.c")) {
            // Each PNG is named after its package and holds an 8x8 ARGB bitmap, just enough to
            // decode as an icon.
            java.io.File(app.getDir("icons", Context.MODE_PRIVATE), "$pkg.png").outputStream().use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // The third App argument is the lock status that the first test filters on, so only Alpha
        // starts locked.
        offMain { repository.database.appDao().insertApps(App("com.a", "Alpha", true), App("com.b", "Beta", false), App("com.c", "Gamma", false)) }
    }

    @After
    fun tearDown() {
        // Koin is stopped and the shared database instance is closed and cleared, so the next test
        // starts without this one's context or rows.
        stopKoin()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    // Room refuses the main thread
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    // Runs the main looper until the condition holds (the database answers on other threads)
    private fun waitFor(condition: () -> Boolean) {
        // The 5000 ms deadline bounds the loop, and check throws IllegalStateException("timed
        // out") once it passes. Each pass idles the looper before testing the condition, so
        // results posted from other threads are delivered first, then sleeps 10 ms to let those
        // threads progress.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * setup() carries the activity through create, start, resume and the later lifecycle steps
     * before returning it.
     */
    private fun start(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun navHost(activity: HomeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    private fun list(activity: HomeActivity): RecyclerView =
        (navHost(activity).childFragmentManager.primaryNavigationFragment as AppsFragment).binding.recyclerView

    // The list as text: titles in brackets, apps by label
    private fun rows(activity: HomeActivity) = (list(activity).adapter as AppListAdapter).currentList.map {
        // Section headers become "[title]" and apps become their label, so a string list such as
        // "[Locked apps]", "Alpha" shows both grouping and order.
        if (it is AppTitle) "[" + app.getString(it.title) + "]" else (it as App).label
    }

    @Test
    fun opensOnTheAppsTabWithLockedAppsFirstAndAToggleMovesAnApp() {
        val activity = start()
        assertEquals(R.id.nav_apps, navHost(activity).navController.currentDestination!!.id)
        // Five rows means two section titles plus three apps, which shows the database load has
        // reached the adapter.
        waitFor { rows(activity).size == 5 }
        assertEquals(listOf("[Locked apps]", "Alpha", "[Other apps]", "Beta", "Gamma"), rows(activity))

        val recyclerView = list(activity)
        // The list is measured and laid out at an exact 1080x1920 so its rows get bound. Without
        // layout, findViewHolderForAdapterPosition returns null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        // Position 3 is Beta: index 0 is the locked title, 1 is Alpha, 2 is the other-apps title
        // and 3 is Beta.
        val beta = recyclerView.findViewHolderForAdapterPosition(3) as AppListAdapter.AppViewHolder
        assertEquals("Beta", beta.binding.name.text.toString())
        assertTrue(!beta.binding.appLockSwitcher.isIconEnabled)
        // The click waits until the row has an icon drawable, so it does not race the icon
        // binding.
        waitFor { beta.binding.icon.drawable != null }
        beta.binding.appLockSwitcher.performClick()

        // Toggling Beta moves it under the locked title, so the locked section grows to two apps
        // and Gamma is left alone below the other title.
        waitFor { rows(activity) == listOf("[Locked apps]", "Alpha", "Beta", "[Other apps]", "Gamma") }
        // Reading back through the DAO confirms the toggle was stored and not only shown: com.a
        // and com.b are now locked.
        assertEquals(setOf("com.a", "com.b"),
            offMain { repository.database.appDao().getAllApps() }.filter { it.status }.map { it.packageName }.toSet())
    }

    @Test
    fun searchFiltersByLabelAndReselectingTheTabShowsAllAgain() {
        val activity = start()
        waitFor { rows(activity).size == 5 }
        // "et" matches only "Beta" (not Alpha or Gamma). With no locked match, the locked title is
        // dropped entirely.
        activity.onQueryTextChange("et")
        waitFor { rows(activity) == listOf("[Other apps]", "Beta") }
        // Child 0 of the bottom bar is the apps tab. Tapping it again must restore all five rows
        // and keep the apps destination.
        activity.findViewById<ViewGroup>(R.id.bottom_bar).getChildAt(0).performClick()
        waitFor { rows(activity).size == 5 }
        assertEquals(R.id.nav_apps, navHost(activity).navController.currentDestination!!.id)
    }

    @Test
    fun settingsOpensTheSettingsScreenAndBackOnTheAppsTabExits() {
        val activity = start()
        // A RoboMenuItem carrying only the settings id is enough to drive onOptionsItemSelected.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // On the start destination, back finishes the activity instead of navigating.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBottomBarOpensTheSecurityTabAndBackReturnsToApps() {
        val activity = start()
        val bar = activity.findViewById<ViewGroup>(R.id.bottom_bar)
        // Child 1 is the security tab. The looper is idled so the navigation and selection change
        // take effect before the assertions.
        bar.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_security, navHost(activity).navController.currentDestination!!.id)
        assertTrue(bar.getChildAt(1).isSelected)

        // Back from the security tab must return to apps and reselect child 0 without finishing
        // the activity.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_apps, navHost(activity).navController.currentDestination!!.id)
        assertTrue(bar.getChildAt(0).isSelected && !activity.isFinishing)
    }
}
