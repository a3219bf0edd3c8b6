/*
 * Assigns PrefHelper straight into Welcome3Fragment's package-private field from the same package.
 */
package me.ibrahimsn.applock.ui.welcome.welcome3;

import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class Welcome3Fragment_MembersInjector {
  public static void injectPrefHelper(Welcome3Fragment instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
