/*
 * Lays out PinView's key dots in a centred horizontal row. All eight dots are built and added at
 * once, and each starts GONE, transparent and 10 px lower, so nothing shows until its properties
 * are changed.
 */
package me.ibrahimsn.applock.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import me.ibrahimsn.applock.R

/**
 * PinView's row of key dots: eight hidden dots, of which PinView shows the first [count].
 */
class KeyView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var count = 0

    val views: Array<View?> = Array(8) {
        View(context).apply {
            setBackgroundResource(R.drawable.key_dot)
            visibility = View.GONE
            alpha = 0f
            translationY = 10f
        }
    }

    init {
        gravity = Gravity.CENTER
        // Every dot is a size-by-size square with margin on both sides, so neighbouring dots sit
        // two margins apart.
        val size = resources.getDimensionPixelSize(R.dimen.key_dot_size)
        val margin = resources.getDimensionPixelSize(R.dimen.key_dot_margin)
        for (view in views) {
            addView(view, LayoutParams(size, size).apply { setMargins(margin, 0, margin, 0) })
        }
    }
}
