package repository

import android.content.Context
import androidx.room.Room
import app.monitor.InstalledAppSync
import app.monitor.PackageAppLookup
import io.reactivex.Completable
import io.reactivex.Flowable
import me.ibrahimsn.applock.room.App
import me.ibrahimsn.applock.room.AppDatabase

class AppRepository(val context: Context) {
    // Builds the shared database on first use
    val database: AppDatabase = AppDatabase.instance ?: synchronized(AppDatabase) {
        // applicationContext keeps the shared instance from holding a shorter-lived context.
        val built = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "apploc").build()
        AppDatabase.instance = built
        built
    }

    // Stores new launchable apps and removes the uninstalled ones
    fun saveApps(): Completable = Completable.fromAction(InstalledAppSync(this))

    // The locked apps by package name, again on every change of the table
    fun lockedApps(): Flowable<Map<String, App>> =
        database.appDao().getLockedApps().map { apps -> apps.associateBy { it.packageName } }

    // Locks the package, storing it first if it is not in the table
    fun lockApp(packageName: String): Completable =
        database.appDao().findByPackageName(packageName)
            .flatMapCompletable(PackageAppLookup(this, packageName)::invoke)

    // Apps whose label contains the text
    fun searchApps(label: String): Flowable<List<App>> =
        database.appDao().searchByLabel("%$label%")

    fun setLocked(id: Int?, locked: Boolean): Completable =
        database.appDao().setStatusById(locked, id)

    fun setAllLocked(locked: Boolean): Completable =
        database.appDao().setAllStatus(if (locked) 1 else 0)
}
