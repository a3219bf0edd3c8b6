/*
 * Holds one reusable statement that sets status on the row with a given id. Parameter 1 is the
 * status and parameter 2 is the id.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatusUpdateByIdAdapter extends SharedSQLiteStatement {

    @Override
    public String createQuery() {
        return "UPDATE app SET status = ? WHERE id = ?";
    }

    public StatusUpdateByIdAdapter(RoomDatabase __db) {
        super(__db);
    }
}
