/*
 * Extends PinView only to let a caller recolour the root of its inflated binding.
 */
package me.ibrahimsn.applock.view

import android.content.Context
import android.util.AttributeSet

/**
 * The PIN view of the lock screen: PinView with a numpad background that follows the screen's.
 */
class PinViewAlternative(context: Context, attrs: AttributeSet?) : PinView(context, attrs) {

    fun setNumpadBackgroundColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }
}
