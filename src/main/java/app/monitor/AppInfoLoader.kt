/*
 * Looks up one package's label and icon through the PackageManager, saves the icon in IconStore,
 * then inserts an App row for it with its flag set to true; PackageAppLookup runs it when the
 * package has no row yet.
 */
package app.monitor

import app.icon.BitmapUtils
import app.icon.IconStore
import me.ibrahimsn.applock.room.App
import repository.AppRepository
import java.util.concurrent.Callable

class AppInfoLoader(
    val repository: AppRepository,
    val packageName: String
) : Callable<Unit> {
    override fun call(): Unit {
        val context = repository.context
        val pm = context.packageManager

        // The label stays empty if the lookup below throws, for example when the package is not
        // installed.
        val app = App(packageName, "", true)

        try {
            val appInfo = pm.getApplicationInfo(packageName, 0)
            app.label = pm.getApplicationLabel(appInfo).toString()
            BitmapUtils.drawableToBitmap(pm.getApplicationIcon(appInfo))?.let {
                IconStore.saveIcon(context, packageName, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The insert runs outside the try, so a failed lookup still stores the row.
        repository.database.appDao().insertApps(app)

        return Unit
    }
}
