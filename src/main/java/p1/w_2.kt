package p1

import androidx.work.Logger

object w_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("WrkDbPathHelper")
    /**
     * Suffixes of the SQLite side files that accompany a database file.
     */
    @JvmField
    val b = arrayOf(
        "-journal",
        "-shm",
        "-wal"
    )
}
