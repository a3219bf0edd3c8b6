/*
 * Supplies Room's insert statement for App and binds the four fields in column order: packageName,
 * label, status, id.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import me.ibrahimsn.applock.room.App;

public final class AppInsertionAdapter extends EntityInsertionAdapter {

    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        App value = (App) entity;
        stmt.bindString(1, value.packageName);
        stmt.bindString(2, value.label);
        long statusValue;
        // The boolean is stored as 1 or 0, which matches the status = 1 test in getLockedApps.
        if(value.status)
            statusValue = 1;
        else
            statusValue = 0;
        stmt.bindLong(3, statusValue);
        Integer id = value.id;
        if(id == null)
            stmt.bindNull(4);
        else
            stmt.bindLong(4, id.intValue());
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, abort the statement and
        // throw.
        return "INSERT OR ABORT INTO `app` (`packageName`,`label`,`status`,`id`) VALUES (?,?,?,?)";
    }

    public AppInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }
}
