/*
 * Reads App rows with ActiveAndroid queries: the whole table, a paged search on the label, and the
 * locked apps keyed by package name.
 */
package me.ibrahimsn.applock.data.local;

import com.activeandroid.query.Select;

import java.util.HashMap;
import java.util.List;

import me.ibrahimsn.applock.data.model.App;

public class AppRepository {

    public List<App> getAllApps() {

        return new Select()
                .from(App.class)
                .execute();

    }

    public List<App> searchApps(String query, Integer page) {
        // Pages are 1-based with 15 rows each: page 1 gives offset 0 and page 3 gives offset 30.
        int offset = 15 * (page - 1);

        return new Select()
                .from(App.class)
                .limit(15)
                .offset(offset)
                .orderBy("app_lock_status DESC")
                .where("app_label LIKE ?", "%" + query + "%")
                .execute();

    }

    /**
     * Keys are package names, so a later row with the same package replaces an earlier one in the
     * map.
     */
    public HashMap<String, App> getLockedApps() {
        HashMap<String, App> applications = new HashMap<>();

        List<App> lockedApps = new Select()
                .from(App.class)
                .where("app_lock_status = ?", 1)
                .execute();

        for (App app : lockedApps) {
            applications.put(app.getPackageName(), app);
        }

        return applications;
    }

}
