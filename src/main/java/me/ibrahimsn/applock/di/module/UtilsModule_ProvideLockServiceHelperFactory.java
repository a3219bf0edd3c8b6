/*
 * Wraps UtilsModule.provideLockServiceHelper, whose only input is a PrefHelper rather than a
 * Context. The static form takes the PrefHelper directly, while get asks its provider for one on
 * each call and throws NullPointerException if the module returns null.
 */
package me.ibrahimsn.applock.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class UtilsModule_ProvideLockServiceHelperFactory
    implements Factory<LockServiceHelper> {
  private UtilsModule module;

  private Provider<PrefHelper> prefHelperProvider;

  public UtilsModule_ProvideLockServiceHelperFactory(UtilsModule module, Provider<PrefHelper> prefHelperProvider) {
    this.module = module;
    this.prefHelperProvider = prefHelperProvider;
  }

  /**
   * DaggerServiceComponent calls this form with a PrefHelper it has just built, and performs the
   * null check itself.
   */
  public static LockServiceHelper provideLockServiceHelper(UtilsModule module, PrefHelper prefHelper) {
    return module.provideLockServiceHelper(prefHelper);
  }

  @Override
  public LockServiceHelper get() {
    return Preconditions.checkNotNull(
        module.provideLockServiceHelper(prefHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
