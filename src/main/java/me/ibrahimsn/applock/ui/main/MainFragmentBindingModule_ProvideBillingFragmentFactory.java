/*
 * Declares a Dagger AndroidInjector subcomponent for BillingFragment, with an abstract Builder
 * that receives the fragment instance to inject.
 */
package me.ibrahimsn.applock.ui.main;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.billing.BillingFragment;

public abstract class MainFragmentBindingModule_ProvideBillingFragmentFactory {
  public interface BillingFragmentSubcomponent extends AndroidInjector<BillingFragment> {
    abstract class Builder extends AndroidInjector.Builder<BillingFragment> {
    }
  }
}
