/*
 * Keeps the stored app records in step with the apps on the device that have a launcher activity.
 * It loads the stored entities and then queries the launcher activities. Each new package is
 * inserted with its label and a Base64 PNG icon. Any stored package that no launcher activity
 * reported is then deleted. The two package-name lists are filled in that order, and the delete
 * loop relies on storedPackages matching roomApps index for index.
 */
package me.ibrahimsn.applock.worker

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.ByteArrayOutputStream
import me.ibrahimsn.applock.data.local.app.AppDataSource
import me.ibrahimsn.applock.data.local.app.AppEntity
import me.ibrahimsn.applock.data.local.database.AppDatabase
import me.ibrahimsn.applock.util.IconHelper

class AppWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private val packageManager: PackageManager = context.packageManager
    private val iconHelper: IconHelper = IconHelper(packageManager)
    private val dataSource: AppDataSource = AppDataSource(AppDatabase.getInstance(context).appDao)

    /**
     * Scales the bitmap to 70% on each side, PNG-compresses it and returns the bytes as Base64
     * text. For example, a 192x192 icon becomes 134x134, since 192*0.7=134.4 is truncated.
     */
    private fun encodeBitmap(bitmap: Bitmap): String {
        val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * 0.7).toInt(),
                (bitmap.height * 0.7).toInt(),
                true
        )
        val byteArrayOutputStream = ByteArrayOutputStream()
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Uses the same scaling and encoding as encodeBitmap, but first casts the drawable to
     * BitmapDrawable. A null or non-bitmap drawable throws here, and the catch in doWork absorbs
     * that, so the icon stays empty.
     */
    private fun encodeDrawable(drawable: Drawable?): String {
        val original = (drawable as BitmapDrawable).bitmap
        val bitmap = Bitmap.createScaledBitmap(original, (original.width * 0.7).toInt(), (original.height * 0.7).toInt(), true)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    override fun doWork(): Result {

        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Each entry is one launcher activity, so the same package name can appear more than once.
        val pkgAppsList = packageManager.queryIntentActivities(mainIntent, 0)

        val storedPackages = ArrayList<String>()
        val devicePackages = ArrayList<String>()

        val roomApps = dataSource.apps

        // storedPackages holds the stored package names. devicePackages, filled below, collects the
        // launchable ones.
        for (app in roomApps) {
            storedPackages.add(app.packageName)
        }

        for (ri in pkgAppsList) {
            // skip if package name empty
            val packageName = ri.activityInfo.packageName
            if (packageName == "") continue
            // The package is recorded as present before the skip checks, so the lock package
            // itself is never removed by the delete loop below.
            devicePackages.add(packageName)
            // skip if already exists
            // skip if lock package
            if (storedPackages.contains(packageName) || packageName == "me.ibrahimsn.applock") continue
            // The entity starts with an empty name and icon. Whatever the try block manages to set
            // is kept if a later step throws.
            val app = AppEntity(packageName, "", "", false)
            try {
                var name: String
                name = ri.loadLabel(packageManager).toString()
                app.setName(name)
                // On API 26 and above the icon comes from IconHelper as a Bitmap; below that, the
                // activity's drawable is used. The variable name is reused to hold the encoded
                // icon string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val bitmap = iconHelper.getAppIcon(packageName)
                    name = encodeBitmap(bitmap)
                } else {
                    val icon = ri.activityInfo.loadIcon(packageManager)
                    name = encodeDrawable(icon)
                }
                app.setIcon(name)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This is outside the try, so a failure while loading the label or icon still stores
            // the package.
            dataSource.insert(app)
            Log.d("#####", java.lang.String.format("Package Saved: %s", packageName))
        }

        // remove stored apps that are no longer launchable
        for (i in 0 until storedPackages.size) {
            if (!devicePackages.contains(storedPackages[i])) {
                // Index i is valid for roomApps because storedPackages was filled from roomApps in
                // the same order.
                val app = roomApps[i]
                dataSource.delete(app)
                Log.d("#####", java.lang.String.format("Package Removed: %s", app.packageName))
            }
        }

        // Succeeds even when label or icon loading failed, since those exceptions are only
        // printed.
        return Result.success()
    }

}
