package app.monitor

import e7.b_2
import me.ibrahimsn.applock.room.App

class PackageAppLookup(
    val repository: AppRepository,
    val packageName: String
) : (List<App>) -> b_2 {
    override fun invoke(apps: List<App>): b_2 {
        // No stored row loads the package; otherwise the first match gets locked.
        return if (apps.isEmpty()) b_2(AppInfoLoader(repository, packageName)) else repository.database.appDao().setLocked(true, apps.first().id)
    }
}
