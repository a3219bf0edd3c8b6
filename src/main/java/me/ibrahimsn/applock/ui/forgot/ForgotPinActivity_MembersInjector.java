/*
 * Sets a ForgotPinActivity's prefHelper field directly, so that field cannot be private.
 */
package me.ibrahimsn.applock.ui.forgot;

import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class ForgotPinActivity_MembersInjector {
  public static void injectPrefHelper(ForgotPinActivity instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
