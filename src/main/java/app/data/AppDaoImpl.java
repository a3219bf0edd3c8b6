package app.data;

import X0.m_2;
import X0.r_2;
import X0.s_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.applock.room.App;

public final class AppDaoImpl
    implements AppDao {

    public AppDaoImpl(X0.k_2 __db) {
        database = __db;
        insertionAdapter = new AppInsertionAdapter(__db);
        deletionAdapter = new AppDeletionAdapter(__db);
        // created but not kept
        new AppUpdateAdapter(__db);
        setStatusAdapter = new StatusUpdateByIdAdapter(__db);
        setAllStatusAdapter = new StatusUpdateAllAdapter(__db);
    }

    public final X0.k_2 database;
    public final AppInsertionAdapter insertionAdapter;
    public final AppDeletionAdapter deletionAdapter;
    public final StatusUpdateByIdAdapter setStatusAdapter;
    public final StatusUpdateAllAdapter setAllStatusAdapter;

    @Override
    public e7.b_2 setAllStatus(final Integer status) {
        SetAllStatusCallable _call = new SetAllStatusCallable(this, status);
        return new e7.b_2(_call);
    }

    @Override
    public ArrayList getAllApps() {
        // Used once, so released in the finally below. status DESC lists rows with status 1 before
        // those with 0.
        m_2 _statement = m_2.c(0, "SELECT * FROM app ORDER BY status DESC");
        database.b();
        Cursor _cursor = Z0.b_2.b(database, _statement, false);
        ArrayList _result;
        try {
            int _cursorIndexOfPackageName = Z0.a_2.b(_cursor, "packageName");
            int _cursorIndexOfLabel = Z0.a_2.b(_cursor, "label");
            int _cursorIndexOfStatus = Z0.a_2.b(_cursor, "status");
            int _cursorIndexOfId = Z0.a_2.b(_cursor, "id");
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
            _statement.release();
        }
        return _result;
    }

    @Override
    public f7.e_2 searchByLabel(String search) {
        final m_2 _statement = m_2.c(1, "SELECT * FROM app WHERE label LIKE ?");
        // A null search binds SQL NULL, and LIKE NULL matches no rows. Any % wildcards must come
        // from the caller.
        if(search == null)
            _statement.a0(1);
        else
            _statement.g(1, search);
        return s_2.a(database, new String[] {
            "app"
        }, new AppLabelSearchQuery(this, _statement));
    }

    @Override
    public void deleteApp(App app) {
        database.b();
        // c(), n() and j() bracket the write: n() is skipped if binding or executing throws, while
        // j() always runs.
        database.c();
        try {
            AppDeletionAdapter _adapter = deletionAdapter;
            b1.f_2 _stmt = _adapter.a();
            try {
                _adapter.d(_stmt, app);
                // Deletes by id only; a null id binds NULL, and id = NULL matches no row.
                _stmt.B();
            } finally {
                // The statement goes back to the adapter even when execution fails.
                _adapter.c(_stmt);
            }
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public i7.a_2 findByPackageName(String packageName) {
        final m_2 _statement = m_2.c(1, "SELECT * FROM app WHERE packageName = ?");
        _statement.g(1, packageName);
        AppByPackageQuery _query = new AppByPackageQuery(this, _statement);
        r_2 _callable = new r_2(_query);
        return new i7.a_2<>(_callable);
    }

    @Override
    public e7.b_2 setStatusById(final boolean status, final Integer id) {
        SetStatusByIdCallable _call = new SetStatusByIdCallable(this, status, id);
        return new e7.b_2(_call);
    }

    @Override
    public e7.b_2 getAppsByPackageNames(List packageNames) {
        AppListCallable _call = new AppListCallable(this, packageNames);
        return new e7.b_2(_call);
    }

    @Override
    public f7.e_2 getUnlockedApps() {
        // Matches exactly 1, the value written for true; other nonzero values read as true
        // elsewhere but are not returned.
        final m_2 _statement = m_2.c(0, "SELECT * FROM app WHERE status = 1");
        return s_2.a(database, new String[] {
            "app"
        }, new UnlockedAppsQuery(this, _statement));
    }

    @Override
    public void insertApps(App... apps) {
        database.b();
        database.c();
        try {
            AppInsertionAdapter _adapter = insertionAdapter;
            b1.f_2 _stmt = _adapter.a();
            try {
                // The whole batch shares one statement and one transaction. An empty array opens
                // and closes the transaction with no inserts.
                for (App app : apps) {
                    _adapter.d(_stmt, app);
                    // If any row fails, n() is skipped for the entire batch, not just that row.
                    _stmt.v0();
                }
            } finally {
                _adapter.c(_stmt);
            }
            database.n();
        } finally {
            database.j();
        }
    }
}
