// Stand-in for the premium/ads SDK's banner view (com.zipoapps, not served by any registry):
// a plain FrameLayout that shows nothing, as no ad is shown in this build.
package com.zipoapps.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhShimmerBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
