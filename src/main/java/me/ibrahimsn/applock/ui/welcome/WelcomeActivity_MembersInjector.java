/*
 * Writes each dependency straight into a package-private field of a WelcomeActivity, one static
 * setter per field, which is why this class sits in the activity's package. Nothing here checks
 * for null, so every field must be filled before onCreate reads prefHelper and permHelper.
 */
package me.ibrahimsn.applock.ui.welcome;

import me.ibrahimsn.applock.ui.welcome.welcome1.Welcome1Fragment;
import me.ibrahimsn.applock.ui.welcome.welcome2.Welcome2Fragment;
import me.ibrahimsn.applock.ui.welcome.welcome3.Welcome3Fragment;
import me.ibrahimsn.applock.util.helper.PermHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class WelcomeActivity_MembersInjector {
  /**
   * The fragment set here is the one showFirstPage places in fr_body.
   */
  public static void injectWelcome1Fragment(WelcomeActivity instance, Welcome1Fragment welcome1Fragment) {
    instance.welcome1Fragment = welcome1Fragment;
  }

  public static void injectWelcome2Fragment(WelcomeActivity instance, Welcome2Fragment welcome2Fragment) {
    instance.welcome2Fragment = welcome2Fragment;
  }

  public static void injectWelcome3Fragment(WelcomeActivity instance, Welcome3Fragment welcome3Fragment) {
    instance.welcome3Fragment = welcome3Fragment;
  }

  public static void injectPermHelper(WelcomeActivity instance, PermHelper permHelper) {
    instance.permHelper = permHelper;
  }

  public static void injectPrefHelper(WelcomeActivity instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
