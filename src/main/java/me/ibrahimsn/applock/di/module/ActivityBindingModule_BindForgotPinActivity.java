/*
 * Declares the injector subcomponent for ForgotPinActivity; its nested abstract Builder creates an
 * injector for one ForgotPinActivity instance.
 */
package me.ibrahimsn.applock.di.module;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.forgot.ForgotPinActivity;

public abstract class ActivityBindingModule_BindForgotPinActivity {
    public interface ForgotPinActivitySubcomponent extends AndroidInjector<ForgotPinActivity> {
        abstract class Builder extends AndroidInjector.Builder<ForgotPinActivity> {}
    }
}
