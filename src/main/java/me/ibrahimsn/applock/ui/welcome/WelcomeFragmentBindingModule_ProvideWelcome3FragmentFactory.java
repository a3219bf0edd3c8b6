/*
 * Declares the injector type for Welcome3Fragment and its abstract builder; like its two siblings
 * it holds no logic.
 */
package me.ibrahimsn.applock.ui.welcome;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.welcome.welcome3.Welcome3Fragment;

public abstract class WelcomeFragmentBindingModule_ProvideWelcome3FragmentFactory {

  public interface Welcome3FragmentSubcomponent extends AndroidInjector<Welcome3Fragment> {
    abstract class Builder extends AndroidInjector.Builder<Welcome3Fragment> {}
  }
}
