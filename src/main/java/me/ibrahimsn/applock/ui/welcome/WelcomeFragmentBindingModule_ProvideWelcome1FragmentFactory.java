/*
 * Declares the injector type for Welcome1Fragment together with the abstract builder that creates
 * it, with no logic of its own.
 */
package me.ibrahimsn.applock.ui.welcome;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.welcome.welcome1.Welcome1Fragment;

public abstract class WelcomeFragmentBindingModule_ProvideWelcome1FragmentFactory {

  public interface Welcome1FragmentSubcomponent extends AndroidInjector<Welcome1Fragment> {
    abstract class Builder extends AndroidInjector.Builder<Welcome1Fragment> {}
  }
}
