// Stand-in for the premium/ads SDK's configuration keys (com.zipoapps, not served by any registry).
package com.zipoapps.premiumhelper.configuration

/**
 * Names configuration keys as typed Param objects that hold only their string key; T is checked
 * only at compile time, where PremiumHelperConfiguration's setParam and getters take a Param of
 * the matching type.
 */
object Configuration {

    class Param<T>(val key: String)

    enum class AdsProvider { ADMOB, APPLOVIN }

    enum class CappingType { SESSION, GLOBAL }

    val MAIN_SKU = Param<String>("main_sku")
    val ONETIME_OFFER = Param<String>("onetime_offer_sku")
    val ONETIME_OFFER_STRIKETHROUGH = Param<String>("onetime_offer_strikethrough_sku")
    val RATE_US_MODE = Param<String>("rate_us_mode")
    val RATE_US_ON_EXIT = Param<Boolean>("rate_us_on_exit")
    val AD_UNIT_ADMOB_BANNER = Param<String>("ad_unit_admob_banner")
    val AD_UNIT_ADMOB_INTERSTITIAL = Param<String>("ad_unit_admob_interstitial")
    val AD_UNIT_ADMOB_NATIVE = Param<String>("ad_unit_admob_native")
    val AD_UNIT_ADMOB_REWARDED = Param<String>("ad_unit_admob_rewarded")
    val AD_UNIT_ADMOB_BANNER_EXIT = Param<String>("ad_unit_admob_banner_exit")
    val AD_UNIT_ADMOB_NATIVE_EXIT = Param<String>("ad_unit_admob_native_exit")
    val AD_UNIT_APPLOVIN_BANNER = Param<String>("ad_unit_applovin_banner")
    val AD_UNIT_APPLOVIN_MREC_BANNER = Param<String>("ad_unit_applovin_mrec_banner")
    val AD_UNIT_APPLOVIN_INTERSTITIAL = Param<String>("ad_unit_applovin_interstitial")
    val AD_UNIT_APPLOVIN_NATIVE = Param<String>("ad_unit_applovin_native")
    val AD_UNIT_APPLOVIN_REWARDED = Param<String>("ad_unit_applovin_rewarded")
    val AD_UNIT_APPLOVIN_BANNER_EXIT = Param<String>("ad_unit_applovin_banner_exit")
    val AD_UNIT_APPLOVIN_NATIVE_EXIT = Param<String>("ad_unit_applovin_native_exit")
    val ADS_PROVIDER = Param<AdsProvider>("ads_provider")
    val SHOW_AD_ON_FIRST_LAUNCH = Param<Boolean>("show_ad_on_first_launch")
    val INTER_DELAY_SECONDS = Param<Long>("inter_delay_seconds")
    val INTER_DELAY_CAPPING_TYPE = Param<CappingType>("inter_delay_capping_type")
    val INTERSTITIAL_INTERVAL_SECONDS = Param<Long>("interstitial_interval_seconds")
    val INTERSTITIAL_INTERVAL_CAPPING_TYPE = Param<CappingType>("interstitial_interval_capping_type")
    val TERMS_URL = Param<String>("terms_url")
    val PRIVACY_URL = Param<String>("privacy_url")
}
