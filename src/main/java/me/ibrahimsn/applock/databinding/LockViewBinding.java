/*
 * Gathers the lock screen's views in one object: an ad banner, an image, a container, a frame, and
 * three passcode inputs (knock, pattern and the alternative PIN view). Only a constructor is
 * provided, so the caller that builds this binding must already have found every view.
 */
package me.ibrahimsn.applock.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zipoapps.ads.PhShimmerBannerAdView;

import me.ibrahimsn.applock.view.KnockView;
import me.ibrahimsn.applock.view.PatternView;
import me.ibrahimsn.applock.view.PinViewAlternative;

/** View binding of layout/lock_view.xml, the lock screen that applock.ui.LockScreenView shows. */
public final class LockViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PhShimmerBannerAdView bannerAdView;
    public final ImageView image;
    public final KnockView knockView;
    public final ConstraintLayout container;
    public final FrameLayout frame;
    public final PatternView patternView;
    public final PinViewAlternative pinViewAlter;

    /**
     * The eight arguments come in a fixed order, and rootView and container are both
     * ConstraintLayout, so swapping them still compiles. Each argument is stored by reference,
     * without checks.
     */
    public LockViewBinding(ConstraintLayout rootView, PhShimmerBannerAdView bannerAdView, ImageView image,
                           KnockView knockView, ConstraintLayout container, FrameLayout frame,
                           PatternView patternView, PinViewAlternative pinViewAlter) {
        this.rootView = rootView;
        this.bannerAdView = bannerAdView;
        this.image = image;
        this.knockView = knockView;
        this.container = container;
        this.frame = frame;
        this.patternView = patternView;
        this.pinViewAlter = pinViewAlter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
