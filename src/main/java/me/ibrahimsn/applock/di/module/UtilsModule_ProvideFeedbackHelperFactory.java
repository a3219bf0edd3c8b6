/*
 * Wraps UtilsModule.provideFeedbackHelper. The static form takes the Context directly and does no
 * null check, while get asks its provider for a Context on each call and throws
 * NullPointerException if the result is null.
 */
package me.ibrahimsn.applock.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.ibrahimsn.applock.util.helper.FeedbackHelper;

public final class UtilsModule_ProvideFeedbackHelperFactory implements Factory<FeedbackHelper> {
  private UtilsModule module;

  private Provider<Context> contextProvider;

  public UtilsModule_ProvideFeedbackHelperFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * DaggerServiceComponent calls this form with the Application and checks the result itself.
   */
  public static FeedbackHelper provideFeedbackHelper(UtilsModule module, Context context) {
    return module.provideFeedbackHelper(context);
  }

  @Override
  public FeedbackHelper get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
