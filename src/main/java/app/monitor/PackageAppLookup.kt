/*
 * Given the rows found for a package, returns a Completable that inserts it through AppInfoLoader
 * when none exist, else sets the first row's status to true.
 */
package app.monitor

import io.reactivex.Completable
import me.ibrahimsn.applock.room.App
import repository.AppRepository

class PackageAppLookup(
    val repository: AppRepository,
    val packageName: String
) : (List<App>) -> Completable {
    override fun invoke(apps: List<App>): Completable {
        return if (apps.isEmpty()) Completable.fromCallable(AppInfoLoader(repository, packageName)) else repository.database.appDao().setStatusById(true, apps.first().id)
    }
}
