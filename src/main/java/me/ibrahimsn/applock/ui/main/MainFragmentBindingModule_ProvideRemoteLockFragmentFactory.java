/*
 * Declares a Dagger AndroidInjector subcomponent that injects members into a RemoteLockFragment,
 * with an abstract Builder that receives that fragment instance.
 */
package me.ibrahimsn.applock.ui.main;

import dagger.android.AndroidInjector;

import me.ibrahimsn.applock.ui.remoteLock.RemoteLockFragment;

public abstract class MainFragmentBindingModule_ProvideRemoteLockFragmentFactory {
  public interface RemoteLockFragmentSubcomponent extends AndroidInjector<RemoteLockFragment> {
    abstract class Builder extends AndroidInjector.Builder<RemoteLockFragment> {
    }
  }
}
