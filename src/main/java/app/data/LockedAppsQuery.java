/*
 * Runs one prebuilt Room query on the DAO's database each time call() is invoked, and maps every
 * returned row to an App in cursor order. From construction on, the statement belongs to this
 * object. Every call reuses it, and only finalize releases it, so no other code may release it
 * first.
 */
package app.data;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import me.ibrahimsn.applock.room.App;

/**
 * Maps rows to App objects on every call. The statement is reused across calls and released only
 * in finalize.
 */
public final class LockedAppsQuery implements Callable {
    /**
     * Bound before construction and never rebound here, so every call runs the same query with the
     * same arguments.
     */
    public final RoomSQLiteQuery _statement;

    public LockedAppsQuery(AppDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        _statement = statement;
    }

    @Override
    public final void finalize() {
        _statement.release();
    }

    @Override
    public final Object call() throws Exception {
        // The false flag asks DBUtil for the cursor as returned by the database, not an in-memory
        // copy of it.
        Cursor _cursor = DBUtil.query(dao.database, _statement, false);
        ArrayList _result;
        try {
            // Column indexes are looked up by name once per call, not once per row.
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized to the row count up front; a query matching no rows yields an
            // empty list, never null.
            _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String pPackageName = _cursor.getString(_cursorIndexOfPackageName);
                String pLabel = _cursor.getString(_cursorIndexOfLabel);
                // Any nonzero status reads as true.
                boolean pStatus = _cursor.getInt(_cursorIndexOfStatus) != 0;
                // For a row ("pkg", "Label", 2, 7), this builds App("pkg", "Label", true) and then
                // sets its id to 7.
                App _item = new App(pPackageName, pLabel, pStatus);
                // A NULL id stays null rather than becoming 0.
                _item.id = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
        } finally {
            // The cursor closes even if mapping throws; the statement stays open for later calls.
            _cursor.close();
        }
        return _result;
    }

    public final AppDaoImpl dao;
}
