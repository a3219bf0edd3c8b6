/*
 * Declares access to the app table. getAllApps, insertApps and deleteApp return directly, while
 * the other calls return RxJava types: Flowable for label search and locked apps, Single for the
 * package lookup and Completable for status writes.
 */
package app.data;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import me.ibrahimsn.applock.room.App;

public interface AppDao {
    public List<App> getAllApps();

    Flowable<List<App>> searchByLabel(String search);

    Flowable<List<App>> getLockedApps();

    Single<List<App>> findByPackageName(String packageName);

    Completable setStatusById(boolean status, Integer id);

    Completable setAllStatus(Integer status);

    void insertApps(App... app);

    void deleteApp(App app);
}
