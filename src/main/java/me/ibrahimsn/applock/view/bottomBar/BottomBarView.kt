/*
 * Builds its two tabs in code as equal-weight TextViews whose child index is the item position,
 * and keeps activeItem in step with the highlight. Taps go through onItemClick, which compares
 * against activeItem to choose between the two callbacks. Both callbacks start as no-ops, so a tap
 * made before a listener is set only moves the highlight.
 */
package me.ibrahimsn.applock.view.bottomBar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import me.ibrahimsn.applock.R

/**
 * The home screen's bottom bar: two items, apps (0) and security (1). A tap on another item makes
 * it active and reports it as selected; a tap on the active item reports it as reselected.
 */
class BottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onItemSelected: (Int) -> Unit = {}
    private var onItemReselected: (Int) -> Unit = {}
    /**
     * Always matches the child marked selected, because setActiveItem is the only writer.
     */
    private var activeItem = 0

    init {
        orientation = HORIZONTAL
        listOf(R.string.home_tab_apps, R.string.home_tab_security).forEachIndexed { position, label ->
            val item = TextView(context)
            item.setText(label)
            item.gravity = Gravity.CENTER
            item.setOnClickListener { onItemClick(position) }
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        setActiveItem(0)
    }

    fun setOnItemSelected(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    fun setOnItemReselected(listener: (Int) -> Unit) {
        onItemReselected = listener
    }

    /**
     * Moves the highlight without firing either callback. For position 1 the apps tab gets alpha
     * 0.5 and selected false, and the security tab gets alpha 1 and selected true.
     */
    fun setActiveItem(position: Int) {
        activeItem = position
        for (i in 0 until childCount) {
            val item = getChildAt(i)
            item.isSelected = i == position
            item.alpha = if (i == position) 1f else 0.5f
        }
    }

    private fun onItemClick(position: Int) {
        if (position == activeItem) {
            onItemReselected(position)
        } else {
            setActiveItem(position)
            onItemSelected(position)
        }
    }
}
