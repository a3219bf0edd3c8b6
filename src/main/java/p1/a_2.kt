package p1

import android.content.Context
import java.io.File

class a_2 {
    fun a(context: Context): File {
        // Android auto backup excludes noBackupFilesDir, so files here are not restored onto
        // another device.
        return context.noBackupFilesDir
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
