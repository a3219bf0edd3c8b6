/*
 * AppDatabase_Impl supplies appDao and the table setup for schema version 1.
 */
package me.ibrahimsn.applock.room

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.AppDao
import repository.AppRepository

@Database(entities = [App::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao

    companion object {
        // Set once by AppRepository, which builds the database "apploc"
        @Volatile
        var instance: AppDatabase? = null

        /**
         * Each call builds a new AppRepository and returns its database; instance is not read
         * here.
         */
        fun getInstance(context: Context): AppDatabase = AppRepository(context).database
    }
}
