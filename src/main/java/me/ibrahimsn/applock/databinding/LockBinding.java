package me.ibrahimsn.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.view.KnockView;
import me.ibrahimsn.applock.view.PatternView;
import me.ibrahimsn.applock.view.PinView;

/** View binding of layout/lock.xml, the lock service's overlay. */
public final class LockBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PinView pinView;
    public final PatternView patternView;
    public final KnockView knockView;

    private LockBinding(FrameLayout rootView, PinView pinView, PatternView patternView, KnockView knockView) {
        this.rootView = rootView;
        this.pinView = pinView;
        this.patternView = patternView;
        this.knockView = knockView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LockBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.lock, null, false);
        return new LockBinding((FrameLayout) root, root.findViewById(R.id.pinView),
                root.findViewById(R.id.patternView), root.findViewById(R.id.knockView));
    }
}
