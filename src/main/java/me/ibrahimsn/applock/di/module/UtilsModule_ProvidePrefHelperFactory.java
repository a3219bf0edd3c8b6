/*
 * Wraps UtilsModule.providePrefHelper. The static form takes the Context directly and does no null
 * check, while get asks its provider for a Context on each call and throws NullPointerException if
 * the result is null.
 */
package me.ibrahimsn.applock.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class UtilsModule_ProvidePrefHelperFactory implements Factory<PrefHelper> {
  private UtilsModule module;

  private Provider<Context> contextProvider;

  public UtilsModule_ProvidePrefHelperFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * DaggerServiceComponent calls this form with the Application and checks the result itself.
   */
  public static PrefHelper providePrefHelper(UtilsModule module, Context context) {
    return module.providePrefHelper(context);
  }

  @Override
  public PrefHelper get() {
    return Preconditions.checkNotNull(
        module.providePrefHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
