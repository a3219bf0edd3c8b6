/*
 * Assigns the two helpers into Welcome1Fragment's package-private fields; both must be set before
 * onViewCreated runs, since it calls permHelper directly.
 */
package me.ibrahimsn.applock.ui.welcome.welcome1;

import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;

public final class Welcome1Fragment_MembersInjector {
  public static void injectLockServiceHelper(Welcome1Fragment instance, LockServiceHelper lockServiceHelper) {
    instance.lockServiceHelper = lockServiceHelper;
  }

  public static void injectPermHelper(Welcome1Fragment instance, PermHelper permHelper) {
    instance.permHelper = permHelper;
  }
}
