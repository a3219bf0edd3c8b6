/*
 * Turns icon drawables into standalone bitmaps. Bitmap drawables are copied, layered and, from
 * Android O, adaptive icons are drawn onto a canvas of their intrinsic size, and adaptive icons
 * are then cut to a circle by circleCrop. Each result is encoded to PNG in memory and decoded
 * again, so the caller gets a new bitmap rather than the drawable's own.
 */
package app.icon

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.min

object BitmapUtils {

    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        return try {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                val bos = ByteArrayOutputStream()
                // PNG is lossless, so the quality of 90 has no effect in any branch.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos)
                BitmapFactory.decodeStream(ByteArrayInputStream(bos.toByteArray()))
            } else if (drawable is LayerDrawable) {
                // A drawable with no intrinsic size reports -1, and createBitmap then throws an
                // exception that the catch below does not handle.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // The default bounds are empty, so they are set to the canvas size to make the
                // drawable fill the bitmap.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                val bos = ByteArrayOutputStream()

                bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos)
                BitmapFactory.decodeStream(ByteArrayInputStream(bos.toByteArray()))
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable is AdaptiveIconDrawable) {
                // Index 0 is drawn first, so the foreground lands on top of the background.
                val layers = arrayOfNulls<Drawable>(2)
                layers[0] = drawable.background
                layers[1] = drawable.foreground

                val layerDrawable = LayerDrawable(layers)

                val width = layerDrawable.intrinsicWidth
                val height = layerDrawable.intrinsicHeight

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                val canvas = Canvas(bitmap)
                layerDrawable.setBounds(0, 0, canvas.width, canvas.height)
                layerDrawable.draw(canvas)
                circleCrop(bitmap).let { croppedBitmap ->
                    val outStream = ByteArrayOutputStream()
                    croppedBitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream)
                    BitmapFactory.decodeStream(ByteArrayInputStream(outStream.toByteArray()))
                }
            } else null
        } catch (e: PackageManager.NameNotFoundException) {
            // Unsupported drawable types and this exception both give null.
            e.printStackTrace()
            null
        }
    }

    /**
     * Draws the source into a same-size transparent bitmap, clipped to a circle centred on it.
     * Pixels outside the circle stay transparent. The radius is min(width, height) / 2. For
     * 108x108 that is a centre of (54, 54) and a radius of 54. For 200x100 it is a centre of (100,
     * 50) and a radius of 50.
     */
    fun circleCrop(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val path = Path()
        // Integer halving rounds down, so a 101x101 bitmap gets centre (50, 50) and radius 50.
        path.addCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            (min(width, height) / 2).toFloat(),
            Path.Direction.CCW
        )

        val canvas = Canvas(output)
        // The clip must be set before drawing so that only the circle is copied.
        canvas.clipPath(path)
        canvas.drawBitmap(source, 0F, 0F, null)
        return output
    }

}
