/*
 * Runs the app's process-wide startup: it sets up the Prefs store, then starts a Koin container
 * holding the Android context, the application and the local and network modules, creates the
 * notification channel, forces night mode and finally configures PremiumHelper. The order matters:
 * Prefs is built before Koin so eagerly created instances can read it, and PremiumHelper comes
 * last, after its configuration map has been filled and checked. PremiumHelper is created once per
 * process behind a lock. The later debug-offer override needs that instance to exist.
 */
package me.ibrahimsn.applock.base

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import android.content.Context
import com.pixplicity.easyprefs.library.Prefs
import com.android.billingclient.api.SkuDetails
import com.zipoapps.ads.config.AdManagerConfiguration
import com.zipoapps.premiumhelper.Offer
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.configuration.Configuration
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker
import di.local
import di.network
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.ui.main.MainActivity
import me.ibrahimsn.applock.ui.setup.SetupActivity
import com.zipoapps.premiumhelper.ui.rate.RateHelper
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.KoinContextHandler
import org.koin.core.logger.Level
import org.koin.core.time.measureDuration
import org.koin.dsl.module

/**
 * Application subclass whose onCreate is the single entry point for this setup; Android creates it
 * once per process before any activity.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        val name = packageName
        // The file name follows the Android default-preferences pattern "<package>_preferences",
        // private to the app. Prefs is set first so that anything created below
        // can read it.
        Prefs.Builder().setContext(this).setPrefsName(
            if (TextUtils.isEmpty(name)) getPackageName() else name
        ).setMode(Context.MODE_PRIVATE).setUseDefaultSharedPreference(true).build()

        // Declares the Android context and loads the app modules once the DI container is registered
        val appDeclaration: KoinApplication.() -> Unit = {
            val application = this@BaseApplication
            val logger = koin._logger
            if (logger.isAt(Level.INFO)) {
                // Logging and timing happen only when the Koin logger is at INFO, so at quieter
                // levels the same loads run untimed.
                logger.log(Level.INFO, "[init] declare Android Context")
            }
            koin.loadModules(listOf(module { single<Context> { application } }))
            koin.loadModules(listOf(module { single<Application> { application } }))
            val modules = listOf(local, network)
            if (logger.isAt(Level.INFO)) {
                val duration = measureDuration { koin.loadModules(modules) }
                // Sums the definition counts of every scope definition in the registry, so the two
                // single-definition modules loaded above are counted as well; scopes holding 2 and
                // 3 definitions would log "loaded 5 definitions".
                val count = koin._scopeRegistry.scopeDefinitions.values.map { it.definitions.size }.sum()
                logger.log(Level.INFO, "loaded $count definitions - $duration ms")
            } else {
                // Same module load as the timed branch, so both branches leave the container in
                // the same state.
                koin.loadModules(modules)
            }
            if (logger.isAt(Level.INFO)) {
                // The root scope is created only after all three loadModules calls, so it is built
                // once every definition is present.
                val duration = measureDuration { koin.createRootScope() }
                logger.log(Level.INFO, "create context - $duration ms")
            } else {
                koin.createRootScope()
            }
        }

        // start below works through the registered context handler, so a GlobalContext must be
        // registered first or there is nowhere to store the application.
        KoinContextHandler.register(GlobalContext())

        val koinApplication = KoinApplication.init()
        // init() registers the root scope definition before appDeclaration loads any module, starting
        // with an empty definition set.
        // The application is registered with the global context before its modules load, so
        // lookups made while loading see this instance.
        KoinContextHandler.start(koinApplication)
        // Runs the declaration lambda with koinApplication as its receiver, so koin inside it is
        // this application's container.
        appDeclaration(koinApplication)

        val koin = koinApplication.koin
        if (koin._logger.isAt(Level.DEBUG)) {
            // Eager instances are created only after appDeclaration has loaded every module;
            // earlier, they could not resolve dependencies such as Context.
            val duration = measureDuration { koinApplication.createEagerInstances() }
            koin._logger.debug("instances started in $duration ms")
        } else {
            koinApplication.createEagerInstances()
        }

        // Notification channels exist only from API 26 (O); on older versions this block is
        // skipped and notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any notification posted elsewhere must use the id "materialLock" to land in this
            // channel; IMPORTANCE_LOW shows it without sound.
            val channel = NotificationChannel(
                "materialLock",
                "Material Lock",
                NotificationManager.IMPORTANCE_LOW
            )

            // The safe call means a null NotificationManager silently leaves the channel uncreated
            // instead of crashing.
            getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(channel)
        }

        // Forces the dark theme for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        initPremiumHelper()
    }

    /**
     * Fills a PremiumHelper configuration map with ad units, SKUs and URLs, checks it, creates the
     * shared PremiumHelper instance once and then sets a debug main offer. Any failed check throws
     * IllegalArgumentException, which leaves onCreate and stops the app from starting.
     */
    fun initPremiumHelper() {
        // Ad unit IDs come from string resources; the banner and native IDs are reused for the
        // exit banner and exit native slots.
        val configuration: AdManagerConfiguration = AdManagerConfiguration.Builder()
            .bannerAd(getString(R.string.banner_id))
            .interstitialAd(getString(R.string.interstitial_id))
            .rewardedAd(getString(R.string.rewarded_id))
            .nativeAd(getString(R.string.native_id))
            .exitBannerAd(getString(R.string.banner_id))
            .exitNativeAd(getString(R.string.native_id))
            .build()

        // A second set of literal unit IDs whose values feed the AppLovin keys below.
        val config: AdManagerConfiguration = AdManagerConfiguration.Builder().apply {
            bannerAd("11111")
            bannerMRecAd("2222")
            interstitialAd("3333")
            rewardedAd("4444")
            nativeAd("5555")
        }.build()

        val builder = PremiumHelperConfiguration.Builder(false)
        builder.introActivityClass = SetupActivity::class.java
        builder.mainActivityClass = MainActivity::class.java
        builder.configMap[Configuration.MAIN_SKU.key] = getString(R.string.sku_year_price_50ph)
        builder.startLikeProActivityLayout = intArrayOf(R.layout.ph_activity_like_pro_v2)
        builder.relaunchPremiumActivityLayout = intArrayOf(R.layout.ph_activity_premium_relaunch_v2)
        builder.relaunchOneTimeActivityLayout = intArrayOf(R.layout.ph_activity_one_time_relaunch_v2)
        // Stores the enum's name as a string because configMap holds string values.
        builder.configMap[Configuration.RATE_US_MODE.key] = RateHelper.RateMode.VALIDATE_INTENT.name

        // The ?: turns a missing unit into an empty string, which the later ads check treats as
        // unset via isNullOrEmpty.
        builder.configMap[Configuration.AD_UNIT_ADMOB_BANNER.key] = configuration.banner ?: ""
        builder.configMap[Configuration.AD_UNIT_ADMOB_INTERSTITIAL.key] = configuration.interstitial
        builder.configMap[Configuration.AD_UNIT_ADMOB_NATIVE.key] = configuration.native ?: ""
        builder.configMap[Configuration.AD_UNIT_ADMOB_REWARDED.key] = configuration.rewarded ?: ""
        builder.configMap[Configuration.AD_UNIT_ADMOB_BANNER_EXIT.key] = configuration.exit_banner ?: ""
        builder.configMap[Configuration.AD_UNIT_ADMOB_NATIVE_EXIT.key] = configuration.exit_native ?: ""
        if (config != null) {
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_BANNER.key] = config.banner ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_MREC_BANNER.key] = config.bannerMRec ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_INTERSTITIAL.key] = config.interstitial
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_NATIVE.key] = config.native ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_REWARDED.key] = config.rewarded ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_BANNER_EXIT.key] = config.exit_banner ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_NATIVE_EXIT.key] = config.exit_native ?: ""
            // Passes the test advertising IDs from the second configuration to the builder.
            builder.testAdvertisingIds = config.testAdvertisingIds
        }

        // With ADMOB as the provider, the AppLovin MREC requirement checked further down does not
        // apply.
        builder.setParam(Configuration.ADS_PROVIDER, Configuration.AdsProvider.ADMOB)
        builder.configMap[Configuration.SHOW_AD_ON_FIRST_LAUNCH.key] = true.toString()
        // Values are passed as Long, matching keys whose names end in SECONDS; both the delay and
        // the interval are capped per session.
        builder.setParam(Configuration.INTER_DELAY_SECONDS, 60L)
        builder.setParam(Configuration.INTER_DELAY_CAPPING_TYPE, Configuration.CappingType.SESSION)
        builder.useInterstitialCapping = true
        builder.setParam(Configuration.INTERSTITIAL_INTERVAL_SECONDS, 240L)
        builder.setParam(Configuration.INTERSTITIAL_INTERVAL_CAPPING_TYPE, Configuration.CappingType.SESSION)
        builder.configMap[Configuration.TERMS_URL.key] = getString(R.string.terms_url)
        builder.configMap[Configuration.PRIVACY_URL.key] = getString(R.string.policy_url)

        if (builder.mainActivityClass == null) {
            throw IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.")
        }
        // When builder.useTestLayouts is true, the three layout checks are skipped.
        if (!builder.useTestLayouts && builder.startLikeProActivityLayout.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.")
        }
        if (!builder.useTestLayouts && builder.relaunchPremiumActivityLayout.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.")
        }
        if (!builder.useTestLayouts && builder.relaunchOneTimeActivityLayout.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.")
        }
        val params = builder.configMap
        // MAIN_SKU was set from a resource above, so this throws only if that resource string is
        // empty.
        if (params[Configuration.MAIN_SKU.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.")
        }
        // Neither one-time key is set in this method, so both values are null here;
        // null?.isEmpty() == true is false, so the next three checks pass.
        val oneTimeOffer = params[Configuration.ONETIME_OFFER.key]
        val strikethroughOffer = params[Configuration.ONETIME_OFFER_STRIKETHROUGH.key]
        if (oneTimeOffer?.isEmpty() == true || strikethroughOffer?.isEmpty() == true) {
            throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        // A one-time offer is only accepted together with its strikethrough SKU.
        if (!oneTimeOffer.isNullOrEmpty() && strikethroughOffer.isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.")
        }
        if (!builder.useTestLayouts && oneTimeOffer != null && builder.relaunchOneTimeActivityLayout.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.")
        }
        // Throws only when both the banner and the interstitial units are empty; for example, an
        // empty banner with a set interstitial still passes.
        if (params[Configuration.AD_UNIT_ADMOB_BANNER.key].isNullOrEmpty() &&
            params[Configuration.AD_UNIT_ADMOB_INTERSTITIAL.key].isNullOrEmpty()
        ) {
            throw IllegalArgumentException("Please provide ads configuration.")
        }
        // Both URLs come from string resources, so an empty resource string fails here.
        if (params[Configuration.TERMS_URL.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url")
        }
        if (params[Configuration.PRIVACY_URL.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Privacy url")
        }
        if (params[Configuration.ADS_PROVIDER.key] == "APPLOVIN" &&
            params[Configuration.AD_UNIT_APPLOVIN_MREC_BANNER.key].isNullOrEmpty()
        ) {
            throw IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined")
        }

        // builder.mainActivityClass is non-null here because of the mainActivityClass check above.
        val premiumHelperConfiguration = PremiumHelperConfiguration(
            builder.mainActivityClass!!, builder.introActivityClass, null, 0, builder.startLikeProActivityLayout, null,
            null, builder.relaunchPremiumActivityLayout, builder.relaunchOneTimeActivityLayout, false, builder.useInterstitialCapping, builder.useTestLayouts, builder.testAdvertisingIds, builder.configMap
        )

        // Creates the single helper instance on first use
        if (PremiumHelper.instance == null) {
            // Double-checked locking: the outer check skips the lock once an instance exists, and
            // the inner check stops two threads that both passed the outer check from each
            // creating a helper.
            synchronized(PremiumHelper.Companion) {
                if (PremiumHelper.instance == null) {
                    // Records the start time just before construction, and only when startupData
                    // is non-null.
                    StartupPerformanceTracker.getInstance().startupData?.phStartTimestamp = System.currentTimeMillis()
                    val helper = PremiumHelper(this, premiumHelperConfiguration)
                    // The instance is published before startInitialization runs, so code that
                    // reads PremiumHelper.instance during initialization finds it.
                    PremiumHelper.instance = helper
                    PremiumHelper.startInitialization(helper)
                }
            }
        }

        // Returns the helper set above, or the one created by an earlier call if this method runs
        // again.
        val h = PremiumHelper.getInstance()
        val skuName = getString(R.string.sku_year_price_50ph)
        val key = Configuration.MAIN_SKU.key
        val helperConfiguration = h.configuration
        // Replaces the main offer with a fake subscription on debug builds
        if (helperConfiguration.isDebugMode()) {
            // For a SKU name "abc" this gives "debug_abc".
            val debugSku = "debug_$skuName"
            // Points the MAIN_SKU key at the debug SKU, so lookups of the main offer resolve to
            // the fake one.
            helperConfiguration.debugOverrides.values[key] = debugSku
            // The JSON describes a subscription with a one-year period (P1Y) and a one-week free
            // trial (P1W), in ISO 8601 durations; its productId is debugSku, so it matches the key
            // used below.
            val json = "{\n\"title\":\"Debug offer\",\n\"price\":\"\$11.11\",\n\"type\":\"subs\",\n\"subscriptionPeriod\":\"P1Y\",\n\"freeTrialPeriod\":\"P1W\",\n\"description\":\"debug-offer\",\n\"price_amount_micros\":890000,\n\"price_currency_code\":\"USD\",\n\"productId\":\"" +
                debugSku + "\"\n}"
            // The offer is stored under the same debugSku that the override above points to, so
            // resolving the main offer finds this entry.
            h.billing.offers[debugSku] = Offer(debugSku, "subs", SkuDetails(json))
        } else {
            // On non-debug builds no override is applied; only an error is logged.
            h.logger.error("You are using the debug-only method on the PRODUCTION build. Please make sure you remove all test code!")
        }
    }
}
