/*
 * Declares the injector subcomponent for SignInActivity; its nested abstract Builder creates an
 * injector for one SignInActivity instance.
 */
package me.ibrahimsn.applock.di.module;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.signIn.SignInActivity;

public abstract class ActivityBindingModule_BindSignInActivity {
    public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
        abstract class Builder extends AndroidInjector.Builder<SignInActivity> {}
    }
}
