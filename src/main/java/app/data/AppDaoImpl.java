/*
 * Implements AppDao over one RoomDatabase, sending each write through an adapter built once in the
 * constructor. The blocking calls assert they are off the main thread and run at once. The
 * reactive calls only bind a query or capture their arguments, then return an RxJava source whose
 * callable does the work on subscription. The Flowable queries are registered against the "app"
 * table, so RxRoom runs them again when that table changes. Reads map rows to App by column name,
 * and writes run inside a transaction.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.applock.room.App;

public final class AppDaoImpl
    implements AppDao {

    /**
     * The adapters are created once so each one's shared statement can be reused across calls
     * instead of being compiled again.
     */
    public AppDaoImpl(RoomDatabase __db) {
        database = __db;
        insertionAdapter = new AppInsertionAdapter(__db);
        deletionAdapter = new AppDeletionAdapter(__db);
        setStatusAdapter = new StatusUpdateByIdAdapter(__db);
        setAllStatusAdapter = new StatusUpdateAllAdapter(__db);
    }

    public final RoomDatabase database;
    public final AppInsertionAdapter insertionAdapter;
    public final AppDeletionAdapter deletionAdapter;
    public final StatusUpdateByIdAdapter setStatusAdapter;
    public final StatusUpdateAllAdapter setAllStatusAdapter;

    @Override
    public Completable setAllStatus(final Integer status) {
        SetAllStatusCallable _call = new SetAllStatusCallable(this, status);
        return Completable.fromCallable(_call);
    }

    @Override
    public ArrayList getAllApps() {
        // Ordering by status DESC lists rows with status 1 before rows with status 0. The second
        // argument, 0, means no parameters are bound.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app ORDER BY status DESC", 0);
        // This fails on the main thread, unless the database allows main-thread queries, and it
        // does so before any cursor is opened.
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _statement, false);
        ArrayList _result;
        try {
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String pPackageName = _cursor.getString(_cursorIndexOfPackageName);
                String pLabel = _cursor.getString(_cursorIndexOfLabel);
                boolean pStatus = _cursor.getInt(_cursorIndexOfStatus) != 0;
                App _item = new App(pPackageName, pLabel, pStatus);
                _item.id = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            // This statement belongs to this method alone, so it is released here with the cursor,
            // unlike the query callables, which keep theirs.
            _statement.release();
        }
        return _result;
    }

    @Override
    public Flowable<List<App>> searchByLabel(String search) {
        // The search string is used as the LIKE pattern exactly as given, so any % or _ wildcards
        // must already be in it: for example, "%cal%" matches "Calendar".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app WHERE label LIKE ?", 1);
        if(search == null)
            _statement.bindNull(1);
        else
            _statement.bindString(1, search);
        // Emits the whole result list again each time the app table changes. The statement stays
        // bound for the life of the stream and is released in AppLabelSearchQuery.finalize().
        return RxRoom.createFlowable(database, new String[] {
            "app"
        }, new AppLabelSearchQuery(this, _statement));
    }

    @Override
    public void deleteApp(App app) {
        database.assertNotMainThread();
        // beginTransaction, setTransactionSuccessful and endTransaction bracket the write: success
        // is skipped if binding or executing throws, while endTransaction always runs.
        database.beginTransaction();
        try {
            AppDeletionAdapter _adapter = deletionAdapter;
            SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
                // Binds only the App's id, so the row is matched by id alone. A null id binds
                // NULL, and because = NULL is never true in SQL, nothing is deleted.
                _adapter.bind(_stmt, app);
                _stmt.executeUpdateDelete();
            } finally {
                _adapter.release(_stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<App>> findByPackageName(String packageName) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app WHERE packageName = ?", 1);
        // The query runs only when the Single is subscribed, and runs again on every subscription
        // with this same bound statement.
        _statement.bindString(1, packageName);
        AppByPackageQuery _query = new AppByPackageQuery(this, _statement);
        return Single.fromCallable(_query);
    }

    @Override
    public Completable setStatusById(final boolean status, final Integer id) {
        SetStatusByIdCallable _call = new SetStatusByIdCallable(this, status, id);
        return Completable.fromCallable(_call);
    }

    @Override
    public Flowable<List<App>> getLockedApps() {
        // Matches only status = 1. The row mapping treats any nonzero status as true, but a row
        // with status 2 would not be returned here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app WHERE status = 1", 0);
        return RxRoom.createFlowable(database, new String[] {
            "app"
        }, new LockedAppsQuery(this, _statement));
    }

    @Override
    public void insertApps(App... apps) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            AppInsertionAdapter _adapter = insertionAdapter;
            // One statement is acquired for the whole batch and bound again for each App, rather
            // than one statement per row.
            SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
                for (App app : apps) {
                    _adapter.bind(_stmt, app);
                    // If any row fails, setTransactionSuccessful is skipped for the entire batch,
                    // not just that row.
                    _stmt.executeInsert();
                }
            } finally {
                _adapter.release(_stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
