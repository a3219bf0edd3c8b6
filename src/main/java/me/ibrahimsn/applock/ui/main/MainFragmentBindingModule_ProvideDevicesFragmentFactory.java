/*
 * Declares a Dagger AndroidInjector subcomponent for DevicesFragment, with an abstract Builder
 * that receives the fragment instance to inject.
 */
package me.ibrahimsn.applock.ui.main;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.trustedDevices.DevicesFragment;

public abstract class MainFragmentBindingModule_ProvideDevicesFragmentFactory {
  public interface DevicesFragmentSubcomponent extends AndroidInjector<DevicesFragment> {
    abstract class Builder extends AndroidInjector.Builder<DevicesFragment> {
    }
  }
}
