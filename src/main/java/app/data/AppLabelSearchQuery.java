package app.data;

import X0.m_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import me.ibrahimsn.applock.room.App;

/**
 * Runs the LIKE search on every call. The bound statement is kept for reuse and released only in
 * finalize.
 */
public final class AppLabelSearchQuery implements Callable {
    public final m_2 _statement;

    public AppLabelSearchQuery(AppDaoImpl dao, m_2 statement) {
        this.dao = dao;
        _statement = statement;
    }

    @Override
    public final void finalize() {
        _statement.release();
    }

    @Override
    public final Object call() throws Exception {
        Cursor _cursor = Z0.b_2.b(dao.database, _statement, false);
        ArrayList _result;
        try {
            // Columns are found by name, so their order in the table does not matter.
            int _cursorIndexOfPackageName = Z0.a_2.b(_cursor, "packageName");
            int _cursorIndexOfLabel = Z0.a_2.b(_cursor, "label");
            int _cursorIndexOfStatus = Z0.a_2.b(_cursor, "status");
            int _cursorIndexOfId = Z0.a_2.b(_cursor, "id");
            _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String pPackageName = _cursor.getString(_cursorIndexOfPackageName);
                String pLabel = _cursor.getString(_cursorIndexOfLabel);
                // Any nonzero status reads as true.
                boolean pStatus = _cursor.getInt(_cursorIndexOfStatus) != 0;
                App _item = new App(pPackageName, pLabel, pStatus);
                // A NULL id becomes null, not 0.
                _item.id = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
        } finally {
            // The cursor closes even on failure; the statement is kept for the next call.
            _cursor.close();
        }
        return _result;
    }

    public final AppDaoImpl dao;
}
