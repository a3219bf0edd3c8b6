/*
 * Inflates the PIN-entry screen and caches its pin view and reset button, each found once by id
 * among the inflated views.
 */
package me.ibrahimsn.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.view.PinView;

/** View binding of layout/activity_pin_code.xml. */
public final class ActivityPinCodeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PinView pinView;
    public final ExtendedFloatingActionButton fabReset;

    private ActivityPinCodeBinding(View root) {
        // The layout's root element must be a FrameLayout; any other root type fails here with
        // ClassCastException.
        rootView = (FrameLayout) root;
        // Lookups are not null-checked: a missing id leaves the field null, and the failure shows
        // only at first use.
        pinView = root.findViewById(R.id.pinView);
        fabReset = root.findViewById(R.id.fabReset);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPinCodeBinding inflate(LayoutInflater inflater) {
        return new ActivityPinCodeBinding(inflater.inflate(R.layout.activity_pin_code, null, false));
    }
}
