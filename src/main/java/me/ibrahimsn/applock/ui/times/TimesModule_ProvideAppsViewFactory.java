/*
 * Supplies the times view by handing the fragment from fragmentProvider to the module, which
 * returns the same object typed as TimesMVP.View. get rejects null with an exception; the static
 * proxy does the same call without the check.
 */
package me.ibrahimsn.applock.ui.times;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimesModule_ProvideAppsViewFactory implements Factory<TimesMVP.View> {
  private TimesModule module;

  private Provider<TimesFragment> fragmentProvider;

  public TimesModule_ProvideAppsViewFactory(TimesModule module, Provider<TimesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TimesMVP.View get() {
    return Preconditions.checkNotNull(
            module.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimesMVP.View proxyProvideView(TimesModule instance, TimesFragment fragment) {
    return instance.provideView(fragment);
  }
}
