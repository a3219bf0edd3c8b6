// Stand-in for the premium/ads SDK's configuration (com.zipoapps, not served by any registry):
// it holds what the app configures; nothing here shows an ad or a premium screen.
package com.zipoapps.premiumhelper.configuration.appconfig

import android.app.Activity
import com.zipoapps.premiumhelper.configuration.Configuration
import com.zipoapps.premiumhelper.ui.rate.RateHelper

class PremiumHelperConfiguration(
    val mainActivityClass: Class<out Activity>,
    val introActivityClass: Class<out Activity>?,
    val pushMessageListener: Any?,
    val rateDialogLayout: Int,
    val startLikeProActivityLayout: IntArray,
    val startLikeProTextNoTrial: IntArray?,
    val startLikeProTextTrial: IntArray?,
    val relaunchPremiumActivityLayout: IntArray,
    val relaunchOneTimeActivityLayout: IntArray,
    private val debugMode: Boolean,
    val useInterstitialCapping: Boolean,
    val useTestLayouts: Boolean,
    val testAdvertisingIds: List<String>,
    val configMap: Map<String, String>
) {
    class DebugOverrides {
        val values = HashMap<String, String>()
    }

    val debugOverrides = DebugOverrides()

    fun isDebugMode(): Boolean = debugMode

    private fun value(param: Configuration.Param<*>): String? =
        debugOverrides.values[param.key] ?: configMap[param.key]

    /** A flag of the configuration; false when it is not set. */
    fun getBoolean(param: Configuration.Param<Boolean>): Boolean = value(param).toBoolean()

    /** The configured rate mode; NONE when it is not set. */
    fun getRateMode(param: Configuration.Param<String>): RateHelper.RateMode =
        value(param)?.let { RateHelper.RateMode.valueOf(it) } ?: RateHelper.RateMode.NONE

    class Builder(private val debugMode: Boolean) {
        var mainActivityClass: Class<out Activity>? = null
        var introActivityClass: Class<out Activity>? = null
        val configMap = HashMap<String, String>()
        var startLikeProActivityLayout = IntArray(0)
        var relaunchPremiumActivityLayout = IntArray(0)
        var relaunchOneTimeActivityLayout = IntArray(0)
        var useInterstitialCapping = false
        var useTestLayouts = false
        var testAdvertisingIds: List<String> = emptyList()

        fun <T> setParam(param: Configuration.Param<T>, value: T): Builder {
            configMap[param.key] = value.toString()
            return this
        }
    }
}
