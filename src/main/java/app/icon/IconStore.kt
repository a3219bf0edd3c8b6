/*
 * Saves a bitmap as name.png in the app's private icons directory and replaces any earlier file
 * with that name.
 */
package app.icon

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object IconStore {

    fun saveIcon(context: Context, name: String, bitmap: Bitmap) {
        val contextWrapper = ContextWrapper(context)
        val dir = contextWrapper.getDir("icons", Context.MODE_PRIVATE)

        val path = File(dir, "$name.png")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.PNG, 65, fos)
        } catch (e: Exception) {
            // Errors are only printed, so the caller cannot tell that the icon was not stored.
            e.printStackTrace()
        } finally {
            try {
                // fos is null if opening failed; otherwise it is closed even when compress threw.
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
