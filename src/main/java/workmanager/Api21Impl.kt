/*
 * Gives access to the context's no-backup files directory through one shared instance.
 */
package workmanager

import android.content.Context
import java.io.File

class Api21Impl {
    fun getNoBackupFilesDir(context: Context): File {
        // Android auto backup excludes noBackupFilesDir, so files here are not restored onto
        // another device.
        return context.noBackupFilesDir
    }

    companion object {
        @JvmField
        val INSTANCE = Api21Impl()
    }
}
