/*
 * Declares the injector subcomponent for WelcomeActivity; its nested abstract Builder creates an
 * injector for one WelcomeActivity instance.
 */
package me.ibrahimsn.applock.di.module;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.welcome.WelcomeActivity;

public abstract class ActivityBindingModule_BindWelcomeActivity {
    public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
        abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {}
    }
}
