package view.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

/**
 * Adapts viewGroup to Sequence; each iterator() call asks for a new one.
 */
public class ViewGroupSequence(public val viewGroup: ViewGroup) : Sequence<View> {

    public override fun iterator(): Iterator<View> {
        return viewGroup.iterator()
    }
}
