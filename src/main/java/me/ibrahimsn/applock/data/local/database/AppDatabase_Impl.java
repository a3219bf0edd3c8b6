/*
 * Concrete Room database for the app table. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the schema and forwards create and open events to registered
 * callbacks, then builds the SQLite helper through the configuration's factory. The invalidation
 * tracker watches only the app table. clearAllTables empties that table inside a transaction, and
 * getAppDao lazily builds a single AppDaoImpl per database instance.
 */
package me.ibrahimsn.applock.data.local.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import me.ibrahimsn.applock.data.local.app.AppDao;
import me.ibrahimsn.applock.data.local.app.AppDaoImpl;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
    /**
     * The field is volatile so that a thread taking the unlocked fast path in getAppDao sees a
     * fully constructed DAO.
     */
    private volatile AppDao _appDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) carries schema version 1, matching the @Database annotation. The first hash
        // passed after the delegate is the same string that createAllTables writes into
        // room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is nullable, and id is an autoincrementing integer primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `package_name` TEXT, `label` TEXT, `icon` TEXT, `status` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one row in room_master_table,
                // holding the schema identity hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5666d8cb1f4467fb52f16c95a03fe580\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the app table is dropped; room_master_table is left as it is.
                _db.execSQL("DROP TABLE IF EXISTS `app`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered. Otherwise each callback is
                // invoked in the order it was added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before
                // callbacks run, so both see the database that has just opened.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Builds the expected description of app: five columns, id at primary-key position 1,
            // no foreign keys and no indices. It then compares that with what TableInfo.read finds
            // in the file, and any mismatch throws an IllegalStateException that prints both
            // descriptions.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(5);
                _columnsApp.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsApp.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0));
                _columnsApp.put("label", new TableInfo.Column("label", "TEXT", false, 0));
                _columnsApp.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
                _columnsApp.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesApp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoApp = new TableInfo("app", _columnsApp, _foreignKeysApp, _indicesApp);
                final TableInfo _existingApp = TableInfo.read(_db, "app");
                if (!_infoApp.equals(_existingApp)) {
                    throw new IllegalStateException("Migration didn't properly handle app(me.ibrahimsn.applock.data.local.app.App).\n"
                            + " Expected:\n" + _infoApp + "\n"
                            + " Found:\n" + _existingApp);
                }
            }
        }, "5666d8cb1f4467fb52f16c95a03fe580", "04e6ec5a75bdd269cf487108363c317a");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory taken from the configuration chooses the SQLite implementation. This class
        // supplies only the database name and the open callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the "app" table is observed, since it is the only table in the schema.
        return new InvalidationTracker(this, "app");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // The writable database is fetched before the transaction so that it can still be used in
        // the finally block for the checkpoint and VACUUM.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `app`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps sit in finally, so the checkpoint and VACUUM run even if the delete
            // fails. SQLite refuses VACUUM inside a transaction, so VACUUM is skipped while an
            // outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AppDao getAppDao() {
        // The fast path reads the volatile field without locking. The synchronized block checks
        // again so that two racing threads still end up with one shared AppDaoImpl.
        if (_appDao != null) {
            return _appDao;
        } else {
            synchronized(this) {
                if(_appDao == null) {
                    _appDao = new AppDaoImpl(this);
                }
                return _appDao;
            }
        }
    }
}
