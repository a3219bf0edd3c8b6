/*
 * Produces the AlarmManager by calling the module with a context taken from contextProvider on
 * each get call. get throws with the given message if the module returns null. The static proxy
 * calls the module directly and skips that check.
 */
package me.ibrahimsn.applock.ui.times;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimesModule_ProvideAlarmMAnagerFactory
        implements Factory<AlarmManager> {
  private TimesModule module;

  private Provider<Context> contextProvider;

  public TimesModule_ProvideAlarmMAnagerFactory(TimesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return Preconditions.checkNotNull(
            module.provideAlarmManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AlarmManager proxyProvideAlarmManager(TimesModule instance, Context context) {
    return instance.provideAlarmManager(context);
  }
}
