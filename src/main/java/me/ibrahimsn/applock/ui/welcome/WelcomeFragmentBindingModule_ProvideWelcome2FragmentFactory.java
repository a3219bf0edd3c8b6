/*
 * Declares the injector type for Welcome2Fragment and its abstract builder; it holds no logic,
 * only the type shapes.
 */
package me.ibrahimsn.applock.ui.welcome;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.welcome.welcome2.Welcome2Fragment;

public abstract class WelcomeFragmentBindingModule_ProvideWelcome2FragmentFactory {

  public interface Welcome2FragmentSubcomponent extends AndroidInjector<Welcome2Fragment> {
    abstract class Builder extends AndroidInjector.Builder<Welcome2Fragment> {}
  }
}
