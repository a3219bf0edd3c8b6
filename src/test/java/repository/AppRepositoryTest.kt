/*
 * Drives AppRepository against Robolectric's application and shadow package manager, and checks
 * the results through the repository's own DAO. Each test seeds rows through offMain and sets up
 * packages, icons or launcher activities on the shadow package manager. It then runs one
 * repository call on an io thread and blocks until that call ends. Teardown clears the database
 * singleton and Koin so that no state carries into the next test.
 */
package repository

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import io.reactivex.schedulers.Schedulers
import me.ibrahimsn.applock.room.App
import me.ibrahimsn.applock.room.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val repository = AppRepository(context)
    private val dao = repository.database.appDao()

    @After
    fun closeDatabase() {
        // The static instance outlives the per-test application, so closing and nulling it means
        // the next test cannot reuse this test's database.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        stopKoin()
    }

    // Room refuses the main thread
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Adds <pkg>.Main with a MAIN/LAUNCHER filter so that the package answers a launcher intent
     * query; the activity must be registered before the filter can be attached to it.
     */
    private fun addLauncherActivity(packageName: String) {
        val activity = ComponentName(packageName, "$packageName.Main")
        shadowOf(context.packageManager).addActivityIfNotPresent(activity)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun saveAppsStoresNewLaunchableAppsAndRemovesUninstalledOnes() {
        // Saved locked but never installed, so saveApps is expected to remove it.
        offMain { dao.insertApps(App("com.gone", "Gone", true)) }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.foo"
            applicationInfo = ApplicationInfo().apply { packageName = "com.foo"; nonLocalizedLabel = "Foo" }
        })
        addLauncherActivity("com.foo")
        // The app's own package is launchable too, yet the expected rows leave it out.
        addLauncherActivity(context.packageName)

        repository.saveApps().subscribeOn(Schedulers.io()).blockingAwait()

        // The new app is stored unlocked under its nonLocalizedLabel, and it is the only row left.
        assertEquals(listOf(App("com.foo", "Foo", false)), offMain { dao.getAllApps() })
        assertTrue(File(context.getDir("icons", Context.MODE_PRIVATE), "com.foo.png").exists())
    }

    /**
     * NATIVE graphics gives bitmaps real pixels, so the saved PNG can be decoded and sampled.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLayeredIconIsStoredAsItIsDrawn() {
        val red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.layered"
            applicationInfo = ApplicationInfo().apply { packageName = "com.layered" }
        })
        // The icon has one layer, a red 8x8 bitmap. Finding red at the stored PNG's centre (4,4)
        // shows that the layered drawable was drawn into the file.
        shadowOf(context.packageManager).setApplicationIcon(
            "com.layered", LayerDrawable(arrayOf<Drawable>(BitmapDrawable(context.resources, red))))

        repository.lockApp("com.layered").subscribeOn(Schedulers.io()).blockingAwait()

        val png = File(context.getDir("icons", Context.MODE_PRIVATE), "com.layered.png").readBytes()
        val icon = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertEquals(Color.RED, icon.getPixel(4, 4))
    }

    @Test
    fun lockedAppsFollowTheLockState() {
        offMain { dao.insertApps(App("com.a", "A", true), App("com.b", "B", false)) }
        // The id is generated on insert, so the test reads it back.
        val b = offMain { dao.getAllApps() }.first { it.packageName == "com.b" }
        // Subscribes anew on each call and takes only the first emission, which is the locked map
        // as it stands at that moment.
        fun locked() = repository.lockedApps().subscribeOn(Schedulers.io()).blockingFirst()

        assertEquals(mapOf("com.a" to "A"), locked().mapValues { it.value.label })
        repository.setLocked(b.id, true).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(setOf("com.a", "com.b"), locked().keys)
        repository.setLocked(b.id, false).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(setOf("com.a"), locked().keys)
        // lockApp locks the existing com.b row and adds com.new, which had no row, as locked.
        repository.lockApp("com.b").subscribeOn(Schedulers.io()).blockingAwait()
        repository.lockApp("com.new").subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(setOf("com.a", "com.b", "com.new"), locked().keys)
    }
}
