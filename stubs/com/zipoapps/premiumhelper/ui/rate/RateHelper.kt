// Stand-in for the premium/ads SDK's rate helper (com.zipoapps, not served by any registry).
package com.zipoapps.premiumhelper.ui.rate

class RateHelper {
    enum class RateMode { VALIDATE_INTENT, ALL, NONE }
}
