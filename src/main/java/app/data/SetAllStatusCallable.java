/*
 * When called, sets the status column of every app row to one value, using the DAO's shared
 * statement inside a transaction.
 */
package app.data;

import java.util.concurrent.Callable;

public final class SetAllStatusCallable implements Callable {
    public SetAllStatusCallable(AppDaoImpl appDao, Integer status) {
        this.dao = appDao;
        this.status = status;
    }
    @Override
    public Object call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and the outer finally
        // returns it even if beginning the transaction throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.setAllStatusAdapter.acquire();
        // A null status binds NULL, which writes NULL into every row's status.
        if (status == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, status.intValue());
        }
        // setTransactionSuccessful runs only after executeUpdateDelete succeeds; endTransaction and
        // release always run.
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.setAllStatusAdapter.release(_stmt);
        }
        return null;
    }

    public final AppDaoImpl dao;
    public final Integer status;
}
