/*
 * Declares a Dagger AndroidInjector subcomponent that injects members into a LockerPrefsFragment,
 * with an abstract Builder that receives that fragment instance.
 */
package me.ibrahimsn.applock.ui.main;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.preferences.lock.LockerPrefsFragment;

public abstract class MainFragmentBindingModule_ProvideLockerPreferencesFactory {
  public interface LockerPrefsFragmentSubcomponent extends AndroidInjector<LockerPrefsFragment> {
    abstract class Builder extends AndroidInjector.Builder<LockerPrefsFragment> {
    }
  }
}
