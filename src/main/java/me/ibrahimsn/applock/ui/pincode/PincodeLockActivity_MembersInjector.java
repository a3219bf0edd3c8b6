/*
 * Sets the PIN lock screen's feedback and preference helper fields on a given instance; each
 * method assigns one field and the two can run in either order.
 */
package me.ibrahimsn.applock.ui.pincode;

import me.ibrahimsn.applock.util.helper.FeedbackHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class PincodeLockActivity_MembersInjector {
  public static void injectFeedbackHelper(PincodeLockActivity instance,
      FeedbackHelper feedbackHelper) {
    instance.feedbackHelper = feedbackHelper;
  }

  public static void injectPrefHelper(PincodeLockActivity instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
