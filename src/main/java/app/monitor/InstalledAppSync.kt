/*
 * Brings the app table in line with the device's launchable apps, as AppRepository.saveApps does.
 * It queries every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER. For each stored
 * package it lacks, other than this app, it inserts a row with its flag set to false, a label and
 * a saved icon. It then deletes the rows whose package was not found.
 */
package app.monitor

import android.content.Intent
import android.util.Log
import app.icon.BitmapUtils
import app.icon.IconStore
import io.reactivex.functions.Action
import me.ibrahimsn.applock.room.App
import repository.AppRepository

class InstalledAppSync(val repository: AppRepository) : Action {
    override fun run() {
        val context = repository.context
        val pm = context.packageManager

        val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val activities = pm.queryIntentActivities(mainIntent, 0)

        val packagesInDatabase = arrayListOf<String>()
        val packagesOnDevice = arrayListOf<String>()

        val db = repository.database
        // packagesInDatabase is filled in the same order as appsFromDb, so an index into one names
        // the same app in the other; the removal loop relies on this.
        val appsFromDb = db.appDao().getAllApps()

        appsFromDb.forEach { app ->
            packagesInDatabase.add(app.packageName)
        }

        activities.forEach { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            if (packageName != "") {
                packagesOnDevice.add(packageName)
                if (!packagesInDatabase.contains(packageName) &&
                    packageName != context.packageName) {
                    val app = App(packageName, "", false)
                    // If loading the label or icon throws, the row is still inserted, with an
                    // empty label.
                    try {
                        app.label = resolveInfo.loadLabel(pm).toString()
                        BitmapUtils.drawableToBitmap(resolveInfo.activityInfo.loadIcon(pm))?.let {
                            IconStore.saveIcon(context, packageName, it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    db.appDao().insertApps(app)
                    Log.d("###", String.format("Package Saved: %s", packageName))
                }
            }
        }

        // Stored apps that are no longer installed are removed
        packagesInDatabase.indices.filterNot { i ->
            packagesOnDevice.contains(
                packagesInDatabase[i]
            )
        }.forEach { i ->
            db.appDao().deleteApp(appsFromDb[i])
            Log.d("###", String.format("Package Removed: %s", appsFromDb[i].packageName))
        }
    }
}
