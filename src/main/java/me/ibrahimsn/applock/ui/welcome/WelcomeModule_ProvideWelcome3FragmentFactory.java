/*
 * Supplies Welcome3Fragment from WelcomeModule: get() calls fetchWelcome3Fragment, which throws on
 * a null result with the given message, and the static method skips that check. A new fragment
 * comes back on every call.
 */
package me.ibrahimsn.applock.ui.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.ibrahimsn.applock.ui.welcome.welcome3.Welcome3Fragment;

public final class WelcomeModule_ProvideWelcome3FragmentFactory implements Factory<Welcome3Fragment> {
  private WelcomeModule module;

  public WelcomeModule_ProvideWelcome3FragmentFactory(WelcomeModule module) {
    this.module = module;
  }

  public static Welcome3Fragment provideWelcome3Fragment(WelcomeModule instance) {
    return instance.provideWelcome3Fragment();
  }

  public Welcome3Fragment fetchWelcome3Fragment() {
    return Preconditions.checkNotNull(module.provideWelcome3Fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Welcome3Fragment get() {
    return fetchWelcome3Fragment();
  }
}
