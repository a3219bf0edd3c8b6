// Stand-in for the premium/ads SDK's ad unit configuration (com.zipoapps, not served by any
// registry): it keeps the unit ids the app gives; no ad is ever loaded.
package com.zipoapps.ads.config

class AdManagerConfiguration(
    val banner: String?,
    val bannerMRec: String?,
    val interstitial: String,
    val native: String?,
    val rewarded: String?,
    val exit_banner: String?,
    val exit_native: String?,
    val testAdvertisingIds: List<String>
) {
    class Builder {
        private var banner: String? = null
        private var bannerMRec: String? = null
        private var interstitial = ""
        private var native: String? = null
        private var rewarded: String? = null
        private var exitBanner: String? = null
        private var exitNative: String? = null

        fun bannerAd(id: String) = apply { banner = id }
        fun bannerMRecAd(id: String) = apply { bannerMRec = id }
        fun interstitialAd(id: String) = apply { interstitial = id }
        fun nativeAd(id: String) = apply { native = id }
        fun rewardedAd(id: String) = apply { rewarded = id }
        fun exitBannerAd(id: String) = apply { exitBanner = id }
        fun exitNativeAd(id: String) = apply { exitNative = id }

        fun build() = AdManagerConfiguration(
            banner, bannerMRec, interstitial, native, rewarded, exitBanner, exitNative, emptyList()
        )
    }
}
