/*
 * Sets a BillingFragment's prefHelper field directly, so that field cannot be private.
 */
package me.ibrahimsn.applock.ui.billing;

import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class BillingFragment_MembersInjector {
  public static void injectPrefHelper(BillingFragment instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
