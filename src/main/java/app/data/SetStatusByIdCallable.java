package app.data;

import java.util.concurrent.Callable;

public final class SetStatusByIdCallable implements Callable {
    @Override
    public Object call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.setStatusAdapter.acquire();
        // true is stored as 1, the value getLockedApps selects.
        _stmt.bindLong(1, locked ? 1L : 0L);
        if (id == null)
            _stmt.bindNull(2);
        else
            _stmt.bindLong(2, id.intValue());
        // Binding happens before the transaction opens. The statement returns through release
        // whether or not the update succeeds.
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.setStatusAdapter.release(_stmt);
        }
        return null;
    }

    public final AppDaoImpl dao;
    public final boolean locked;

    public final Integer id;

    public SetStatusByIdCallable(AppDaoImpl appDaoImpl, boolean locked, Integer id) {
        this.dao = appDaoImpl;
        this.locked = locked;
        this.id = id;
    }
}
