package app.monitor

import android.content.Context
import me.ibrahimsn.applock.room.AppDatabase
import X0.j_2

class AppRepository(val context: Context) {
    // Builds the shared database on first use
    val database: AppDatabase = AppDatabase.instance ?: synchronized(AppDatabase) {
        // applicationContext keeps the shared instance from holding a shorter-lived context.
        val built = j_2.a(context.applicationContext, AppDatabase::class.java, "apploc").b() as AppDatabase
        AppDatabase.instance = built
        built
    }
}
