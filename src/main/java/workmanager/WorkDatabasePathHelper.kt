/*
 * Holds WorkManager's prefixed log tag and the suffixes of the side files that go with its
 * database path.
 */
package workmanager

import androidx.work.Logger

object WorkDatabasePathHelper {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")
    /**
     * Suffixes of the SQLite side files that accompany a database file.
     */
    @JvmField
    val DATABASE_EXTRA_FILES = arrayOf(
        "-journal",
        "-shm",
        "-wal"
    )
}
