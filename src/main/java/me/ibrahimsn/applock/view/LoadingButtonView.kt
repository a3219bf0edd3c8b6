/*
 * A button that, while loading is true, is disabled and draws a spinning CircularProgressDrawable
 * over its own content.
 */
package me.ibrahimsn.applock.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import applock.core.common.widget.SpinnerCallback

class LoadingButtonView(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    private val spinner = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(Color.WHITE)
    }

    var loading: Boolean = false
        set(value) {
            field = value
            // Disabling blocks further clicks until loading is set back to false.
            isEnabled = !value
            if (value) spinner.start() else spinner.stop()
        }

    init {
        spinner.callback = SpinnerCallback(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The spinner runs only while the view is in a window and loading is on.
        if (loading) spinner.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loading) spinner.stop()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (loading) {
            // The square side is twice the radius plus the stroke; for example, radius 20 and
            // stroke 5 give 50, and with height 100 the bounds are 25,0 to 75,100.
            val spinnerSize = (spinner.centerRadius + spinner.strokeWidth).toInt() * 2
            val padding = (height - spinnerSize) / 2
            spinner.setBounds(
                    padding,
                    (height / 2 - spinnerSize),
                    padding + spinnerSize,
                    height / 2 + spinnerSize)
            spinner.draw(canvas)
        }
    }
}
