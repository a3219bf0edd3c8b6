/*
 * Declares a Dagger AndroidInjector subcomponent for AccountFragment, with an abstract Builder
 * that receives the fragment instance to inject.
 */
package me.ibrahimsn.applock.ui.main;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.account.AccountFragment;

public abstract class MainFragmentBindingModule_ProvideAccountFragmentFactory {
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountFragment> {
    }
  }
}
