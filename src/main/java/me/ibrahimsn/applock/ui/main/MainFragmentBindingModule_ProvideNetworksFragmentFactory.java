/*
 * Declares a Dagger AndroidInjector subcomponent for NetworksFragment, with an abstract Builder
 * that receives the fragment instance to inject.
 */
package me.ibrahimsn.applock.ui.main;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.smartNetworks.NetworksFragment;

public abstract class MainFragmentBindingModule_ProvideNetworksFragmentFactory {
  public interface NetworksFragmentSubcomponent extends AndroidInjector<NetworksFragment> {
    abstract class Builder extends AndroidInjector.Builder<NetworksFragment> {
    }
  }
}
