/*
 * Static setters that write the feedback and preference helpers straight into a SignInActivity's
 * fields, replacing any previous value.
 */
package me.ibrahimsn.applock.ui.signIn;

import me.ibrahimsn.applock.util.helper.FeedbackHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class SignInActivity_MembersInjector {
  public static void injectFeedbackHelper(SignInActivity instance,
      FeedbackHelper feedbackHelper) {
    instance.feedbackHelper = feedbackHelper;
  }

  public static void injectPrefHelper(SignInActivity instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
