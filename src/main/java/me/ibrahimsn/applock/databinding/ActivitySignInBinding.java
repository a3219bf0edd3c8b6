/*
 * Holds the sign-in screen's three passcode entry views (PIN, pattern and knock) plus an options
 * button, all from one layout. inflate looks every view up before it builds the binding, so the
 * constructor only stores what it is given.
 */
package me.ibrahimsn.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.view.KnockView;
import me.ibrahimsn.applock.view.PatternView;
import me.ibrahimsn.applock.view.PinView;

/** View binding of layout/activity_sign_in.xml. */
public final class ActivitySignInBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PinView pinView;
    public final PatternView patternView;
    public final KnockView knockView;
    public final Button optionsButton;

    private ActivitySignInBinding(FrameLayout rootView, PinView pinView, PatternView patternView,
                                  KnockView knockView, Button optionsButton) {
        this.rootView = rootView;
        this.pinView = pinView;
        this.patternView = patternView;
        this.knockView = knockView;
        this.optionsButton = optionsButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySignInBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_sign_in, null, false);
        // The lookups are not null-checked, so an id missing from the layout passes null into the
        // matching field; the root must be a FrameLayout, or this cast throws.
        return new ActivitySignInBinding((FrameLayout) root, root.findViewById(R.id.pinView),
                root.findViewById(R.id.patternView), root.findViewById(R.id.knockView),
                root.findViewById(R.id.optionsButton));
    }
}
