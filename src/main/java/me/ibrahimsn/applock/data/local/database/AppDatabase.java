/*
 * Room database with the single AppEntity table at schema version 1, handed out as a lazily built
 * process-wide singleton that supplies the AppDao.
 */
package me.ibrahimsn.applock.data.local.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import android.content.Context;

import me.ibrahimsn.applock.data.local.app.AppDao;
import me.ibrahimsn.applock.data.local.app.AppEntity;

@Database(entities = {AppEntity.class}, exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    // Built on the first getInstance call and returned unchanged on every later call.
    private static AppDatabase instance;

    public abstract AppDao getAppDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to any activity.
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room rejecting
            // them.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "materiallockdb")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
