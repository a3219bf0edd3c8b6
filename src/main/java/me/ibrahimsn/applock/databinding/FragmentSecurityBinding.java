/*
 * Groups the security settings screen's views as fields: six LinearLayout sections and two
 * switches under a ConstraintLayout root. There is no inflate or bind method here, so getRoot
 * returns whatever root the constructor was given, and each field is exactly the reference passed
 * in, null included.
 */
package me.ibrahimsn.applock.databinding;

import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_security.xml; SecurityFragment looks its views up. */
public final class FragmentSecurityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout layoutAdmin;
    public final LinearLayout layoutLockLimit;
    public final LinearLayout layoutLockTimeout;
    public final LinearLayout layoutResetPasscode;
    public final LinearLayout layoutSecretAnswer;
    public final LinearLayout layoutSecretQuestion;
    public final Switch switchLockAll;
    public final Switch switchAdmin;

    /**
     * Argument order matters: the six LinearLayouts share one type and the two Switches another,
     * so swapping two of them compiles and binds the wrong view to a field.
     */
    public FragmentSecurityBinding(ConstraintLayout rootView, LinearLayout layoutAdmin,
                                   LinearLayout layoutLockLimit, LinearLayout layoutLockTimeout,
                                   LinearLayout layoutResetPasscode, LinearLayout layoutSecretAnswer,
                                   LinearLayout layoutSecretQuestion, Switch switchLockAll,
                                   Switch switchAdmin) {
        this.rootView = rootView;
        this.layoutAdmin = layoutAdmin;
        this.layoutLockLimit = layoutLockLimit;
        this.layoutLockTimeout = layoutLockTimeout;
        this.layoutResetPasscode = layoutResetPasscode;
        this.layoutSecretAnswer = layoutSecretAnswer;
        this.layoutSecretQuestion = layoutSecretQuestion;
        this.switchLockAll = switchLockAll;
        this.switchAdmin = switchAdmin;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
