/*
 * Assigns the lock-service, permission and preference helpers straight into MainActivity's fields,
 * with one static method per field, so none of those fields can be private.
 */
package me.ibrahimsn.applock.ui.main;

import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class MainActivity_MembersInjector {
  public static void injectLockServiceHelper(MainActivity instance,
      LockServiceHelper lockServiceHelper) {
    instance.lockServiceHelper = lockServiceHelper;
  }

  public static void injectPermHelper(MainActivity instance, PermHelper permHelper) {
    instance.permHelper = permHelper;
  }

  public static void injectPrefHelper(MainActivity instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
