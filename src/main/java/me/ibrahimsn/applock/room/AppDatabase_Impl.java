/*
 * Supplies Room with what the database needs: an open helper whose delegate creates the app table
 * and the master table, an invalidation tracker on app, a table wipe and a lazily built DAO. Room
 * calls createOpenHelper and createInvalidationTracker while it builds the database. onOpen then
 * hands the open connection to the base class before any callbacks run.
 */
package me.ibrahimsn.applock.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.AppDao;
import app.data.AppDaoImpl;

/**
 * What room-compiler would generate for AppDatabase (Room.databaseBuilder loads it by this name):
 * the `app` table, version 1.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile AppDao _appDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) ties the helper to schema version 1, the version declared on AppDatabase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`packageName` TEXT, `label` TEXT, `status` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table holds one row, at Room's fixed id 42; INSERT OR REPLACE keeps
                // it at one row however often the tables are created.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `app`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored first, so the tracker and user onOpen callbacks already
                // find the database open.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }
        }, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "app");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread. The delete runs in a transaction, so either all
        // rows go or, on failure, none do.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `app`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public AppDao appDao() {
        // Double-checked locking: the volatile field lets the unsynchronised first read see a
        // fully built DAO, and the lock makes sure only one AppDaoImpl is ever created.
        if (_appDao == null) {
            synchronized (this) {
                if (_appDao == null) {
                    _appDao = new AppDaoImpl(this);
                }
            }
        }
        return _appDao;
    }

    // MD5 of the CREATE TABLE statement above; Room checks it on every open
    private static final String IDENTITY_HASH = "59afc9592e1f2b90734ebffa06645981";
}
