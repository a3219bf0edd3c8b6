/*
 * Runs the builder's a() off the main thread and, when it completes, tints a numpad view's
 * container and keypad with a color taken from the result. It falls back to the mute color
 * resource.
 */
package app.palette

import O0.b_2
import O0.d_2
import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import android.util.Log
import app.click.ClickHandler
import app.numpad.NumpadView
import g0.a_2

class PaletteTask(
    val builder: b_2.b_3,
    target: ClickHandler,
) : AsyncTask<Bitmap?, Void?, b_2?>() {

    val target: b_2.d_2 = target

    override fun doInBackground(vararg params: Bitmap?): b_2? {
        return try {
            // Any exception is logged and turned into a null result, and onPostExecute then leaves
            // the view untouched.
            builder.a()
        } catch (e: Exception) {
            Log.e("Palette", "Exception thrown during async generate", e)
            null
        }
    }

    override fun onPostExecute(result: b_2?) {
        // The target must be a ClickHandler whose view is a NumpadView, or this cast throws on the
        // main thread.
        val view = (target as ClickHandler).view as NumpadView

        if (result != null) {
            var color = a_2.getColor(view.context, R.color.colorMute)
            val swatches = result.c

            (swatches.get(d_2.j) as b_2.e_2?)?.let { color = it.d }

            // A non-null result.e overrides the swatch picked above, so it takes precedence.
            result.e?.let { color = it.d }

            // When all three channels exceed 140, for example RGB(200,210,190), the color counts
            // as too light. The color is then taken from the swatch map entry alone, or the mute
            // color if that entry is absent.
            if (Color.green(color) > 140 && Color.red(color) > 140 && Color.blue(color) > 140) {
                val fallback = a_2.getColor(view.context, R.color.colorMute)
                color = (swatches.get(d_2.j) as b_2.e_2?)?.d ?: fallback
            }
            view.binding.apply {
                container.setBackgroundColor(color)
                numpad.apply {
                    setNumpadBackgroundColor(color)
                }
            }
        }
    }
}
