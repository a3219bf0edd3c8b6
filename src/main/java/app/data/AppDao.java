package app.data;

import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.applock.room.App;

/**
 * Access to the app table. getAllApps, insertApps and deleteApp run on call; the rest return
 * wrappers.
 */
public interface AppDao {
    public ArrayList getAllApps();

    f7.e_2 searchByLabel(String search);

    f7.e_2 getUnlockedApps();

    i7.a_2 findByPackageName(String packageName);

    e7.b_2 setStatusById(boolean status, Integer id);

    e7.b_2 setAllStatus(Integer status);

    e7.b_2 getAppsByPackageNames(List packageNames);

    void insertApps(App... app);

    void deleteApp(App app);
}
