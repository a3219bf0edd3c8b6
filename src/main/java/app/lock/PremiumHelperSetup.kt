/*
 * Calls PremiumHelper so that ads appear only when the user has no active purchase, either on the
 * given activity at once or on the next activity that starts after it. Another entry point forces
 * night mode on. Each entry is a static method, and the ad entries log through Timber first.
 */
package app.lock

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.util.NextActivityCallback
import timber.log.Timber

/**
 * The app's calls into the premium helper: the dark theme and the interstitial ads.
 */
object PremiumHelperSetup {

    @JvmStatic
    fun notifyActivities() {
        // Delegates are touched only when the value changes to MODE_NIGHT_YES; repeated calls do
        // nothing.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            // Apply the new night mode to the active delegates
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    @JvmStatic
    fun showInterstitial(activity: Activity) {
        Timber.d(
            "InterstitialAd: showInterstitialAd(): Activity=%s", activity.javaClass.simpleName
        )
        if (!PremiumHelper.getInstance().hasActivePurchase()) {
            Timber.d(
                "InterstitialAd: showInterstitialAd() withCallback: Activity=%s",
                activity.javaClass.simpleName
            )
            // The purchase state is read again just before showing. null and false are passed to
            // showInterstitialAd as they stand.
            if (!PremiumHelper.getInstance().hasActivePurchase()) {
                PremiumHelper.getInstance().showInterstitialAd(activity, null, false)
            }
        }
    }

    @JvmStatic
    fun showInterstitialOnNextActivity(activity: Activity) {
        Timber.d(
            "InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s",
            activity.javaClass.simpleName
        )

        if (!PremiumHelper.getInstance().hasActivePurchase()) {
            val premiumHelper = PremiumHelper.getInstance()
            // The lambda keeps the helper instance fetched here and shows the ad on whichever
            // activity the callback supplies, not on the one passed in.
            val callback = { next: Activity -> premiumHelper.showInterstitialAd(next, null, false) }
            val activityName = activity::class.simpleName
            // Registering on the application lets the callback see activities started later. The
            // purchase check happens now, at registration, not when the later activity appears.
            activity.application.registerActivityLifecycleCallbacks(
                NextActivityCallback(
                    activity,
                    activityName,
                    callback
                )
            )
        }
    }

}
