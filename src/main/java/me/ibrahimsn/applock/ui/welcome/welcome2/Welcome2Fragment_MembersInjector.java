/*
 * Assigns the two helpers straight into Welcome2Fragment's fields; this works only because those
 * fields are package-private and this class shares the package.
 */
package me.ibrahimsn.applock.ui.welcome.welcome2;

import me.ibrahimsn.applock.util.helper.FeedbackHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public final class Welcome2Fragment_MembersInjector {
  public static void injectPrefHelper(Welcome2Fragment instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectFeedbackHelper(
      Welcome2Fragment instance, FeedbackHelper feedbackHelper) {
    instance.feedbackHelper = feedbackHelper;
  }
}
