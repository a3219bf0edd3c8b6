/*
 * Sets the pattern lock screen's feedback and preference helper fields on a given instance; each
 * method assigns one field and the two can run in either order.
 */
package me.ibrahimsn.applock.ui.pattern;

import me.ibrahimsn.applock.util.helper.FeedbackHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class PatternLockActivity_MembersInjector {
  public static void injectFeedbackHelper(PatternLockActivity instance, FeedbackHelper feedbackHelper) {
    instance.feedbackHelper = feedbackHelper;
  }

  public static void injectPrefHelper(PatternLockActivity instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
