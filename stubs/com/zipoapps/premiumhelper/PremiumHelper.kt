// Stand-in for the premium/ads SDK's PremiumHelper (com.zipoapps, not served by any registry):
// it is never premium, shows no ad and keeps only what the app's code reads or calls.
package com.zipoapps.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.ui.rate.RateHelper

class Offer(val sku: String, val skuType: String, val skuDetails: SkuDetails?)

class PremiumHelper(val application: Application, val configuration: PremiumHelperConfiguration) {

    class Billing {
        val offers = HashMap<String, Offer>()
    }

    class Logger {
        fun error(message: String) {
            Log.e("PremiumHelper", message)
        }
    }

    /** The SDK's analytics: this stand-in sends no event anywhere. */
    class Analytics {
        fun sendEvent(name: String, params: Bundle) {}
    }

    val billing = Billing()
    val logger = Logger()
    val analytics = Analytics()
    /** The SDK's own preferences; nothing in this build writes them. */
    val preferences: SharedPreferences =
        application.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)

    val rateHelper = RateHelper(configuration, preferences)

    /** No purchase can be made here, so there is never an active one. */
    fun hasActivePurchase(): Boolean = false

    /** The SDK shows no ad on the next app start then; this stand-in shows none at all. */
    fun ignoreNextAppStart() {}

    /** The SDK would show an interstitial ad here; this stand-in shows no ad. */
    fun showInterstitialAd(activity: Activity, callback: Any?, delayed: Boolean) {}

    /**
     * Whether the main activity may close on back. The SDK may first show an exit ad; this
     * stand-in shows none, so exit is always allowed.
     */
    fun onMainActivityBackPressed(activity: Activity): Boolean = true

    companion object {
        @Volatile
        @JvmField
        var instance: PremiumHelper? = null

        fun startInitialization(helper: PremiumHelper) {}

        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper is not initialized")
    }
}
