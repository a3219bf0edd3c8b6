/*
 * Static setters that store each helper directly into the matching field of a RemoteLockFragment
 * instance. Each call overwrites whatever the field held before, and nothing here checks for null.
 */
package me.ibrahimsn.applock.ui.remoteLock;

import me.ibrahimsn.applock.util.helper.LockServiceHelper;
import me.ibrahimsn.applock.util.helper.PermHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class RemoteLockFragment_MembersInjector {
  public static void injectLockServiceHelper(RemoteLockFragment instance,
      LockServiceHelper lockServiceHelper) {
    instance.lockServiceHelper = lockServiceHelper;
  }

  public static void injectPermHelper(RemoteLockFragment instance, PermHelper permHelper) {
    instance.permHelper = permHelper;
  }

  public static void injectPrefHelper(RemoteLockFragment instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
