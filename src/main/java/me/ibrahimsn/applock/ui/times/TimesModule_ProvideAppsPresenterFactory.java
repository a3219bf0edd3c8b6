/*
 * On each get, passes the view from viewProvider to the module, which builds a new presenter, and
 * rejects a null result with an exception. The static proxy takes the view as Object, casts it to
 * TimesMVP.View, and performs no null check.
 */
package me.ibrahimsn.applock.ui.times;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimesModule_ProvideAppsPresenterFactory
    implements Factory<TimesMVP.Presenter> {
  private TimesModule module;

  private Provider<TimesMVP.View> viewProvider;

  public TimesModule_ProvideAppsPresenterFactory(TimesModule module, Provider<TimesMVP.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public TimesMVP.Presenter get() {
    return Preconditions.checkNotNull(
            module.providePresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimesMVP.Presenter proxyProvidePresenter(TimesModule instance, Object view) {
    return instance.providePresenter((TimesMVP.View) view);
  }
}
