/*
 * Supplies a TimesAdapter from the module. Each get returns a new adapter, since the module
 * constructs one per call, and a null result throws. The static proxy skips the null check.
 */
package me.ibrahimsn.applock.ui.times;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimesModule_ProvideTimesAdapterFactory
    implements Factory<TimesAdapter> {
  private TimesModule module;

  public TimesModule_ProvideTimesAdapterFactory(TimesModule module) {
    this.module = module;
  }

  @Override
  public TimesAdapter get() {
    return Preconditions.checkNotNull(
            module.provideTimesAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimesAdapter proxyProvideTimesAdapter(TimesModule instance) {
    return instance.provideTimesAdapter();
  }
}
