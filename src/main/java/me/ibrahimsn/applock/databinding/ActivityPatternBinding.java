/*
 * Gives the pattern-entry screen's pattern view and reset button as fields, each looked up by id
 * once when the layout is inflated; a field is null if the layout lacks its id.
 */
package me.ibrahimsn.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.view.PatternView;

/** View binding of layout/activity_pattern.xml. */
public final class ActivityPatternBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PatternView patternView;
    public final ExtendedFloatingActionButton fabReset;

    private ActivityPatternBinding(View root) {
        rootView = (FrameLayout) root;
        patternView = root.findViewById(R.id.patternView);
        fabReset = root.findViewById(R.id.fabReset);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPatternBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root tag are not applied at inflation; the
        // root must still be a FrameLayout, or the cast throws.
        return new ActivityPatternBinding(inflater.inflate(R.layout.activity_pattern, null, false));
    }
}
