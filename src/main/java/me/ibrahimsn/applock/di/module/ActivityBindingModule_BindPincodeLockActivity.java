/*
 * Declares the injector subcomponent for PincodeLockActivity; its nested abstract Builder creates
 * an injector for one PincodeLockActivity instance.
 */
package me.ibrahimsn.applock.di.module;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.pincode.PincodeLockActivity;

public abstract class ActivityBindingModule_BindPincodeLockActivity {
    public interface PincodeLockActivitySubcomponent extends AndroidInjector<PincodeLockActivity> {
        abstract class Builder extends AndroidInjector.Builder<PincodeLockActivity> {}
    }
}
