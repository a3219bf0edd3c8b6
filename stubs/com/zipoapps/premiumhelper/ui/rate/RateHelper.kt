// Stand-in for the premium/ads SDK's rate helper (com.zipoapps, not served by any registry): it
// reads the configured rate mode and the stored rate intent; the rate prompt is never shown.
package com.zipoapps.premiumhelper.ui.rate

import android.app.Activity
import android.content.SharedPreferences
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

class RateHelper(
    val configuration: PremiumHelperConfiguration,
    val preferences: SharedPreferences
) {
    enum class RateMode { VALIDATE_INTENT, ALL, NONE }

    companion object {
        /** Shows no prompt: goes straight on as if the user had closed it. */
        fun showRateDialog(activity: Activity, onComplete: () -> Unit) = onComplete()
    }
}
