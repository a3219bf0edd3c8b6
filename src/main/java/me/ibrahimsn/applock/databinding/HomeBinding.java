/*
 * Bundles the home screen's bottom bar and toolbar with their ConstraintLayout root; nothing here
 * inflates or finds views, so the caller decides what each field holds.
 */
package me.ibrahimsn.applock.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.ibrahimsn.applock.view.bottomBar.BottomBarView;

/** View binding of layout/activity_home.xml (HomeActivity looks its views up itself). */
public final class HomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BottomBarView bottomBar;
    public final Toolbar toolbar;

    /**
     * The arguments are stored as given, without null checks.
     */
    public HomeBinding(ConstraintLayout rootView, BottomBarView bottomBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
