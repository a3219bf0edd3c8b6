/*
 * Banner ad container whose size type can come from an XML attribute. When asked for a banner, it
 * picks the size and callback for that type, converts its pixel measurements to dp, and hands the
 * request to the app's ad manager.
 */
package me.ibrahimsn.applock.view

import adloader.BannerRequest
import adloader.loadBanner
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import banner.AdaptiveBannerCallback
import banner.AnchoredBannerCallback
import banner.BannerContainer
import banner.FixedBannerCallback
import com.zipoapps.ads.config.PHAdSize
import com.zipoapps.ads.config.PHAdSize.SizeType
import core.AppHelper
import logging.Logger
import me.ibrahimsn.applock.R
import util.MathUtils

class ListBanner(context: Context, attrs: AttributeSet?) :
    BannerContainer(context, attrs, 0) {

    /**
     * Defaults to ADAPTIVE_ANCHORED. A new value takes effect only if it is set before the view
     * attaches to a window. After that, the setter logs a warning and keeps the old value.
     */
    var bannerSize = SizeType.ADAPTIVE_ANCHORED
        set(value) {
            if (ViewCompat.isAttachedToWindow(this)) {
                Logger.warn("Banner property is set after banner view is attached to window!")
            } else {
                field = value
            }
        }

    init {
        val type = bannerSize
        val array = context.obtainStyledAttributes(attrs, R.styleable.ListBanner)
        // The attribute at index 0 is read as an ordinal of SizeType. When the attribute is
        // absent, the current default's ordinal is used, so the value stays unchanged.
        bannerSize = SizeType.values()[array.getInt(0, type.ordinal)]
        array.recycle()
    }

    override val adWidth: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Converts the standard banner height from dp to pixels. For example, 50 dp at density 2.0
     * gives 100 px.
     */
    override val minHeight: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            PHAdSize.BANNER.height.toFloat(),
            resources.displayMetrics
        ).toInt()

    override suspend fun createBanner(request: BannerRequest): View = when (bannerSize) {
        SizeType.ADAPTIVE -> {
            // A WRAP_CONTENT height is passed as 0. Otherwise the measured pixel height is
            // converted to dp.
            val actualHeight = if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                0
            } else {
                MathUtils.round(height / resources.displayMetrics.density)
            }
            // Pixel width is converted to dp and rounded. For example, 1080 px at density 2.75
            // gives round(392.7) = 393.
            val width = MathUtils.round(width / resources.displayMetrics.density)
            AppHelper.getInstance().adManager.loadBanner(
                SizeType.ADAPTIVE,
                PHAdSize.adaptiveBanner(width, actualHeight),
                AdaptiveBannerCallback(request)
            )
        }
        SizeType.ADAPTIVE_ANCHORED -> {
            val width = MathUtils.round(width / resources.displayMetrics.density)
            AppHelper.getInstance().adManager.loadBanner(
                SizeType.ADAPTIVE_ANCHORED,
                PHAdSize.adaptiveAnchoredBanner(width),
                AnchoredBannerCallback(request)
            )
        }
        else -> {
            // Every other size type loads the fixed BANNER size and passes its own type through.
            AppHelper.getInstance().adManager.loadBanner(bannerSize, PHAdSize.BANNER, FixedBannerCallback(request))
        }
    }
}
