package view.util

import android.view.View
import android.view.ViewGroup
import sequence.ItemSequence

/**
 * Adapts viewGroup to ItemSequence; each iterator() call asks for a new one.
 */
public class ViewGroupSequence(public val viewGroup: ViewGroup) : ItemSequence<View> {

    public override fun iterator(): Iterator<View> {
        return kotlin.jvm.internal.b_2(viewGroup)
    }
}
