/*
 * Supplies Welcome2Fragment from WelcomeModule: get() passes through fetchWelcome2Fragment, which
 * rejects a null result with the given message, whereas the static method returns the module's
 * result unchecked. Every call yields a fresh fragment.
 */
package me.ibrahimsn.applock.ui.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.ibrahimsn.applock.ui.welcome.welcome2.Welcome2Fragment;

public final class WelcomeModule_ProvideWelcome2FragmentFactory implements Factory<Welcome2Fragment> {
  private WelcomeModule module;

  public WelcomeModule_ProvideWelcome2FragmentFactory(WelcomeModule module) {
    this.module = module;
  }

  public static Welcome2Fragment provideWelcome2Fragment(WelcomeModule instance) {
    return instance.provideWelcome2Fragment();
  }

  public Welcome2Fragment fetchWelcome2Fragment() {
    return Preconditions.checkNotNull(module.provideWelcome2Fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Welcome2Fragment get() {
    return fetchWelcome2Fragment();
  }
}
