/*
 * Supplies Welcome1Fragment by delegating to WelcomeModule: get() goes through
 * fetchWelcome1Fragment, which throws with the given message if the module returns null, while the
 * static method calls the module without that check. Each call builds a new fragment.
 */
package me.ibrahimsn.applock.ui.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.ibrahimsn.applock.ui.welcome.welcome1.Welcome1Fragment;

public final class WelcomeModule_ProvideWelcome1FragmentFactory implements Factory<Welcome1Fragment> {
  private WelcomeModule module;

  public WelcomeModule_ProvideWelcome1FragmentFactory(WelcomeModule module) {
    this.module = module;
  }

  public static Welcome1Fragment provideWelcome1Fragment(WelcomeModule instance) {
    return instance.provideWelcome1Fragment();
  }

  public Welcome1Fragment fetchWelcome1Fragment() {
    return Preconditions.checkNotNull(module.provideWelcome1Fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Welcome1Fragment get() {
    return fetchWelcome1Fragment();
  }
}
