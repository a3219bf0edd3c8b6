/*
 * Declares the injector subcomponent for MainActivity; its nested abstract Builder creates an
 * injector for one MainActivity instance.
 */
package me.ibrahimsn.applock.di.module;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.main.MainActivity;

public abstract class ActivityBindingModule_BindMainActivity {
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
    }
}
