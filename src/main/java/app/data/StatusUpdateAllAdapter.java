/*
 * Holds one reusable statement that sets status on every row of the app table, taking the new
 * value as its only parameter.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatusUpdateAllAdapter extends SharedSQLiteStatement {

    @Override
    public String createQuery() {
        return "UPDATE app SET status = ?";
    }

    public StatusUpdateAllAdapter(RoomDatabase __db) {
        super(__db);
    }
}
