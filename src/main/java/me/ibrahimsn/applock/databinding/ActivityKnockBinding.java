/*
 * Inflates the knock-code screen with no parent and finds its knock view and reset button by id
 * once, so callers reach them as fields. The root must be a FrameLayout, or the constructor's cast
 * throws ClassCastException. An id absent from the layout leaves its field null, because the
 * findViewById results are not checked.
 */
package me.ibrahimsn.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.view.KnockView;

/** View binding of layout/activity_knock.xml. */
public final class ActivityKnockBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final KnockView knockView;
    public final ExtendedFloatingActionButton fabReset;

    private ActivityKnockBinding(View root) {
        rootView = (FrameLayout) root;
        knockView = root.findViewById(R.id.knockView);
        fabReset = root.findViewById(R.id.fabReset);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityKnockBinding inflate(LayoutInflater inflater) {
        return new ActivityKnockBinding(inflater.inflate(R.layout.activity_knock, null, false));
    }
}
