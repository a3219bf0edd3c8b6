/*
 * Supplies Room's delete-by-id statement for App rows and binds the entity's id into its single
 * placeholder, binding NULL when the id is unset.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import me.ibrahimsn.applock.room.App;

public final class AppDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for any entity that is not an App.
        Integer id = ((App) entity).id;
        if(id == null)
            statement.bindNull(1);
        else
            statement.bindLong(1, id.intValue());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `app` WHERE `id` = ?";
    }

    public AppDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }
}
