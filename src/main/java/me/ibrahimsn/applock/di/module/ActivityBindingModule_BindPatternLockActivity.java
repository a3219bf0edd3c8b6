/*
 * Declares the injector subcomponent for PatternLockActivity; its nested abstract Builder creates
 * an injector for one PatternLockActivity instance.
 */
package me.ibrahimsn.applock.di.module;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.pattern.PatternLockActivity;

public abstract class ActivityBindingModule_BindPatternLockActivity {
    public interface PatternLockActivitySubcomponent extends AndroidInjector<PatternLockActivity> {
        abstract class Builder extends AndroidInjector.Builder<PatternLockActivity> {}
    }
}
