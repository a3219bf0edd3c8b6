/*
 * Declares a Dagger AndroidInjector subcomponent that injects members into a
 * GeneralPreferencesFragment, with an abstract Builder that receives that fragment instance.
 */
package me.ibrahimsn.applock.ui.main;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.preferences.general.GeneralPreferencesFragment;

public abstract class MainFragmentBindingModule_ProvideGeneralPreferencesFactory {
  public interface GeneralPreferencesFragmentSubcomponent extends AndroidInjector<GeneralPreferencesFragment> {
    abstract class Builder extends AndroidInjector.Builder<GeneralPreferencesFragment> {
    }
  }
}
