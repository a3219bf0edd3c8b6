package app.lock

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.appcompat.app.k_2
import billing.Offer
import com.zipoapps.ads.config.AdManagerConfiguration
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker
import com.zipoapps.premiumhelper.ui.rate.f_2
import com.zipoapps.premiumhelper.util.c_2
import config.PremiumConfiguration
import icons.IconProvider
import logging.Logger
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.ui.ShortcutActivity
import me.ibrahimsn.applock.ui.main.MainActivity
import me.ibrahimsn.applock.ui.setup.SetupActivity
import rate.RateDialogStyle
import rate.SupportEmails
import tasks.PremiumAction

/**
 * Builds and validates the configuration, creates the single instance once, then applies overrides
 * and shortcut state.
 */
object PremiumHelperSetup {

    @JvmStatic
    fun initialize(application: Application) {
        val companion = d_2.F
        val builder = PremiumHelperConfiguration.a_2(0)
        builder.i = MainActivity::class.java
        builder.j = SetupActivity::class.java

        // Default main offer SKU
        val mainSku = application.getString(2131952132)
        val mainSkuParam = PremiumConfiguration.MAIN_SKU
        // Values in builder.b are stored as strings and are checked by the validation below.
        builder.b.put(mainSkuParam.key, mainSku)

        // Setup multi-layout
        builder.d = intArrayOf(R.layout.ph_activity_main)
        // The three layout arrays must have equal sizes, or the size check throws.
        builder.g = intArrayOf(R.layout.ph_activity_user_rejected)
        builder.h = intArrayOf(R.layout.ph_activity_user_rejected_second)

        val rateType = PremiumConfiguration.RateDialogType.STARS
        val rateMode = f_2.b_2.VALIDATE_INTENT
        val rateStyle = RateDialogStyle(2131100353, null, null, null, null, null)

        // Support emails are mandatory unless the rate dialog is ThumbsUp
        val supportEmail = application.getString(R.string.support_email)
        val supportEmailSubject = application.getString(R.string.support_email_subject)
        // With STARS, a blank email or subject makes check throw IllegalStateException.
        val supportEmails = if (rateType != PremiumConfiguration.RateDialogType.THUMBSUP) {
            check(
                !supportEmail.isBlank() && !supportEmailSubject.isBlank()
            ) { "Support emails are mandatory when rate type is : ${rateType.name}" }

            SupportEmails(
                supportEmail,
                supportEmailSubject
            )
        } else {
            null
        }

        val rateTypeParam = PremiumConfiguration.RATE_DIALOG_TYPE
        val values = builder.b
        values.put(rateTypeParam.key, rateType.name)
        builder.m = rateStyle
        values.put(PremiumConfiguration.RATE_MODE.key, rateMode.name)
        if (supportEmails != null) {
            builder.a(PremiumConfiguration.SUPPORT_EMAIL, supportEmails.email)
            builder.a(PremiumConfiguration.SUPPORT_EMAIL_SUBJECT, supportEmails.subject)
        }
        // The threshold is stored as the string "3".
        values.put(PremiumConfiguration.RATE_MIN_THRESHOLD.key, 3.toString())

        val adConfiguration = AdManagerConfiguration.Builder()
            .bannerAd(application.getString(R.string.banner_ad_unit))
            .interstitialAd(application.getString(R.string.interstitial_ad_unit))
            .rewardedAd(application.getString(R.string.rewarded_video_ad_unit))
            .nativeAd(application.getString(R.string.native_ad_unit))
            .exitBannerAd(application.getString(2131952117))
            .exitNativeAd(application.getString(2131952118))
            .build()

        val bannerParam = PremiumConfiguration.BANNER_AD_UNIT
        // Missing optional units become empty strings, which the validation treats as missing. The
        // interstitial unit is stored without a fallback.
        values.put(bannerParam.key, adConfiguration.banner ?: "")
        val interstitialParam = PremiumConfiguration.INTERSTITIAL_AD_UNIT
        values.put(interstitialParam.key, adConfiguration.interstitial)
        values.put(PremiumConfiguration.NATIVE_AD_UNIT.key, adConfiguration.native ?: "")
        values.put(PremiumConfiguration.REWARDED_AD_UNIT.key, adConfiguration.rewarded ?: "")
        values.put(PremiumConfiguration.EXIT_BANNER_AD_UNIT.key, adConfiguration.exit_banner ?: "")
        values.put(PremiumConfiguration.EXIT_NATIVE_AD_UNIT.key, adConfiguration.exit_native ?: "")
        val testAdvertisingIds = adConfiguration.testAdvertisingIds
        if (testAdvertisingIds != null) {
            // Test ids go into the bundle builder.n, not into the string values.
            builder.n.putStringArray("test_advertising_ids", testAdvertisingIds.toTypedArray())
        }

        val cappingType = PremiumConfiguration.CappingType.SESSION
        val cappingParam = PremiumConfiguration.CAPPING_SECONDS
        // Primary capping is 30 s and secondary capping is 120 s, both per session. The primary
        // value and the initial capping are later overridden to 0.
        builder.a(cappingParam, 30L)
        builder.a(PremiumConfiguration.CAPPING_TYPE, cappingType)
        builder.k = false
        builder.a(PremiumConfiguration.SECONDARY_CAPPING_SECONDS, 120L)
        builder.a(PremiumConfiguration.SECONDARY_CAPPING_TYPE, cappingType)
        builder.a(PremiumConfiguration.CAPPING_ENABLED, true)
        builder.b.put(PremiumConfiguration.AGGREGATE_IMPRESSION_MODE.key, false.toString())

        val termsParam = PremiumConfiguration.TERMS_URL
        builder.b.put(termsParam.key, application.getString(2131952167))
        val privacyParam = PremiumConfiguration.PRIVACY_URL
        builder.b.put(privacyParam.key, application.getString(2131952143))

        // Validate the configuration before building it
        if (builder.i == null) {
            // Each failed check throws IllegalArgumentException before any instance is created.
            throw IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.")
        }
        val layoutsOptional = builder.l
        // builder.l skips the empty-layout checks but not the size check, so the arrays must still
        // match.
        if (!layoutsOptional && builder.d.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.")
        }
        if (!layoutsOptional && builder.g.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.")
        }
        if (!layoutsOptional && builder.h.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.")
        }
        val mainLayouts = builder.d
        // One main layout with one of each relaunch layout passes; two main layouts with one of
        // each fails.
        if (mainLayouts.size != builder.g.size || mainLayouts.size != builder.h.size) {
            throw IllegalArgumentException("PremiumHelper: Please configure correct amount of premium layouts. Should have the same size.")
        }
        val configValues = builder.b
        if (configValues[mainSkuParam.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.")
        }
        val oneTimeParam = PremiumConfiguration.ONE_TIME_SKU
        val strikethroughParam = PremiumConfiguration.ONE_TIME_STRIKETHROUGH_SKU
        val oneTimeSku = configValues[oneTimeParam.key]
        // An absent key is allowed. A key that is present but empty is rejected.
        if (oneTimeSku != null && oneTimeSku.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        val strikethroughSku = configValues[strikethroughParam.key]
        if (strikethroughSku != null && strikethroughSku.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        val configuredOneTimeSku = configValues[oneTimeParam.key]
        // A non-empty one-time SKU also requires a strikethrough SKU.
        if (configuredOneTimeSku != null && configuredOneTimeSku.length > 0) {
            if (configValues[strikethroughParam.key].isNullOrEmpty()) {
                throw IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.")
            }
        }
        if (!layoutsOptional && configValues[oneTimeParam.key] != null && builder.h.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.")
        }
        // At least one of the banner or interstitial units must be non-empty.
        if (configValues[bannerParam.key].isNullOrEmpty()) {
            if (configValues[interstitialParam.key].isNullOrEmpty()) {
                throw IllegalArgumentException("Please provide ads configuration.")
            }
        }
        if (configValues[termsParam.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url")
        }
        if (configValues[privacyParam.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Privacy url")
        }
        if (configValues[rateTypeParam.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: RateDialog is not configured")
        }
        // This rule applies only when the provider value equals that string, which this method
        // never sets.
        if (configValues[PremiumConfiguration.ADS_PROVIDER.key] == "APPLOVIN") {
            if (configValues[PremiumConfiguration.APPLOVIN_MREC_UNIT_ID.key].isNullOrEmpty()) {
                throw IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined")
            }
        }

        val phConfiguration = PremiumHelperConfiguration(
            builder.i!!, builder.j, null, builder.c, builder.d, null,
            null, builder.g, builder.h, false, builder.k, builder.l, builder.m, builder.n, builder.b
        )

        // After build pair app context with its config
        if (d_2.H == null) {
            // The second null test inside the lock stops concurrent callers from creating a second
            // instance. Later calls keep the first instance and ignore phConfiguration.
            synchronized(companion) {
                if (d_2.H == null) {
                    // The start timestamp is recorded just before construction; it is skipped if
                    // the tracker's value is null.
                    StartupPerformanceTracker.a_2.a().a?.phStartTimestamp = System.currentTimeMillis()
                    val premiumHelper = d_2(application, phConfiguration)
                    d_2.H = premiumHelper
                    d_2.e(premiumHelper)
                }
            }
        }

        // Debug builds use the debug variant of the main offer SKU
        val premiumHelper = d_2.a_2.a()
        val mainSkuName = application.getString(2131952132)
        val mainSkuKey = mainSkuParam.key
        val premiumConfiguration = premiumHelper.i
        // Overrides are written after construction, so they replace the built value. For example,
        // a SKU x becomes debug_x, and its offer is cached under that same name.
        if (premiumConfiguration.appConfiguration.isDebugMode) {
            val debugSku = "debug_" + mainSkuName
            premiumConfiguration.overrides.values.put(mainSkuKey, debugSku)
            premiumHelper.s.offerCache.put(debugSku, Offer.Debug(debugSku))
        } else {
            premiumHelper.f().warn("You are using the debug-only method on the PRODUCTION build. Please make sure you remove all test code!")
        }

        // These zero overrides apply in every build, not only in debug mode.
        d_2.a_2.a().i.overrides.values.put(cappingParam.key, 0L.toString())
        d_2.a_2.a().i.overrides.values.put(PremiumConfiguration.INITIAL_CAPPING_SECONDS.key, 0L.toString())

        notifyActivities()
        updateShortcuts(application)
    }

    @JvmStatic
    fun notifyActivities() {
        // Delegates are touched only when the value changes to 2; repeated calls do nothing.
        if (k_2.d != 2) {
            k_2.d = 2
            // Entries are iterated under the lock, and cleared references are skipped through the
            // safe call.
            synchronized(k_2.j_3) {
                // Apply the new night mode to the active delegates
                for (ref in k_2.i) {
                    (ref.get())?.d()
                }
            }
        }
    }

    @JvmStatic
    fun showInterstitial(activity: Activity) {
        Logger.debug(
            "InterstitialAd: showInterstitialAd(): Activity=%s", activity.javaClass.simpleName
        )
        // Premium users get no interstitial; for them the call only logs.
        if (!d_2.a_2.a().h.hasPremium()) {
            Logger.debug(
                "InterstitialAd: showInterstitialAd() withCallback: Activity=%s",
                activity.javaClass.simpleName
            )
            if (!d_2.a_2.a().h.hasPremium()) {
                d_2.l(d_2.a_2.a(), activity, null, false, 16)
            }
        }
    }

    @JvmStatic
    fun showInterstitialOnNextActivity(activity: Activity) {
        Logger.debug(
            "InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s",
            activity.javaClass.simpleName
        )

        // The callback is registered on the application so it outlives this activity. It is
        // registered only if the user lacks premium at the time of the call.
        if (!d_2.a_2.a().h.hasPremium()) {
            val premiumHelper = d_2.a_2.a()
            val callback = PremiumAction(premiumHelper, 9)
            val activityName = activity::class.simpleName
            activity.application.registerActivityLifecycleCallbacks(
                c_2(
                    activity,
                    activityName,
                    callback
                )
            )
        }
    }

    @JvmStatic
    fun updateShortcuts(context: Context) {

        // ShortcutManager needs API 25, so older versions return with no change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return

        val shortcutManager = context.getSystemService(ShortcutManager::class.java)

        // getSystemService may return null, so both branches guard the manager. Premium removes
        // the "shortcut_offer" entry.
        if (d_2.a_2.a().h.hasPremium()) {
            shortcutManager?.removeDynamicShortcuts(
                listOf(
                    "shortcut_offer",
                )
            )
        } else {
            val shortcutInfoBuilder = ShortcutBuilderFactory.create(context)
                .setShortLabel(context.getString(R.string.special_offer))
                .setLongLabel(context.getString(R.string.special_offer))
                .setIcon(IconProvider.createIcon(context))
            val intent = Intent(context, ShortcutActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            val shortcutInfo = shortcutInfoBuilder.setIntent(intent).build()

            if (shortcutManager != null) {
                ShortcutPublisher.publish(
                    shortcutManager,
                    listOf(shortcutInfo)
                )
            }
        }
    }

}
