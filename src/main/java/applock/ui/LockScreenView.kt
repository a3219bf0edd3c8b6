/*
 * Builds a full-screen lock overlay that holds three passcode inputs (PIN, pattern and knock code)
 * and reports a correct entry through the onPasscodeEntered callback. The constructor inflates the
 * layout and wires each input's listener to compare what was entered against prefs.passcode(). It
 * also keeps a count of wrong PIN attempts, and when that count reaches a stored limit every input
 * switches to a stealth state. setupScreen should run before the view is shown for a package. It
 * resets the inputs and the counter, shows only the input that matches the stored passcode style,
 * and loads that package's saved icon to colour the background. addToWindow then places the view
 * as a system overlay.
 */
package applock.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.PinState
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zipoapps.ads.PhShimmerBannerAdView
import com.zipoapps.premiumhelper.PremiumHelper
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.databinding.LockViewBinding
import me.ibrahimsn.applock.entity.PasscodeStyle
import me.ibrahimsn.applock.view.KnockView
import me.ibrahimsn.applock.view.PatternView
import me.ibrahimsn.applock.view.PinViewAlternative
import preferences.PasscodePreferences

/**
 * Lock Screen View.
 *
 * This contains all lock screens within itself and shows the corresponding one.
 */
class LockScreenView(
    context: Context,
    private val prefs: PasscodePreferences
) : FrameLayout(context) {

    /**
     * Root and container both refer to the same inflated ConstraintLayout, because the binding is
     * built by hand from children looked up by id.
     */
    private val binding: LockViewBinding

    /**
     * Invoked on every correct entry from any input; while it is null, a correct code does
     * nothing.
     */
    var onPasscodeEntered: (() -> Unit)? = null
    /**
     * Counts only wrong PIN confirmations and onCodeSubmitted failures; pattern and knock
     * mismatches leave it unchanged. It goes back to 0 in setupScreen and whenever the limit is
     * reached.
     */
    var wrongAttempts = 0

    /**
     * Holds the PIN as typed so far and is cleared after a wrong confirmation.
     */
    private var enteredCode = ""

    init {
        // Inflated without a parent, then attached to this FrameLayout by the addView call below.
        val view = LayoutInflater.from(context).inflate(R.layout.lock_view, null, false)

        // Returning Nothing lets each elvis below give a non-null view type, so a missing id fails
        // at construction with the resource name in the message.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val bannerView = ViewBindings.findChildViewById<View>(view, R.id.banner_ad_view) as PhShimmerBannerAdView?
            ?: missingView(R.id.banner_ad_view)
        val iconView = ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
            ?: missingView(R.id.icon)
        val knock = ViewBindings.findChildViewById<View>(view, R.id.knockView) as KnockView?
            ?: missingView(R.id.knockView)
        val layout = view as ConstraintLayout
        val frame = ViewBindings.findChildViewById<View>(view, R.id.frame) as FrameLayout?
            ?: missingView(R.id.frame)
        val pattern = ViewBindings.findChildViewById<View>(view, R.id.patternView) as PatternView?
            ?: missingView(R.id.patternView)
        val pin = ViewBindings.findChildViewById<View>(view, R.id.pinViewAlter) as PinViewAlternative?
            ?: missingView(R.id.pinViewAlter)

        binding = LockViewBinding(layout, bannerView, iconView, knock, layout, frame, pattern, pin)
        addView(layout)

        binding.apply {
            // The banner is hidden for users with an active purchase, and this is checked only
            // once, at construction.
            bannerAdView.visibility =
                if (PremiumHelper.getInstance().hasActivePurchase()) View.GONE else View.VISIBLE

            pinViewAlter.setOnPinCodeConfirm { code ->
                if (code == prefs.passcode()) {
                    onPasscodeEntered?.invoke()
                } else {
                    enteredCode = ""
                    wrongAttempts++

                    val wrongLimitCount = prefs.sharedPreferences.getInt("wrong-limit-count", 3)

                    // With the default limit of 3, attempts 1 and 2 show WRONG, and attempt 3
                    // resets the count to 0 and switches all three inputs to STEALTH, so counting
                    // starts over.
                    if (wrongAttempts == wrongLimitCount) {
                        wrongAttempts = 0
                        pinViewAlter.setState(PinState.STEALTH)
                        patternView.setState(PatternView.State.STEALTH)
                        knockView.setState(KnockView.State.STEALTH)
                    } else {
                        pinViewAlter.setState(PinState.WRONG)
                        patternView.setState(PatternView.State.WRONG)
                        knockView.setState(KnockView.State.WRONG)
                    }
                }
            }

            pinViewAlter.setOnPinCodeChanged {
                enteredCode = it
                // With auto-complete, on by default, the lock lifts as soon as the typed code matches
                if (it == prefs.passcode() && prefs.sharedPreferences.getBoolean("auto-complete", true)) {
                    onPasscodeEntered?.invoke()
                }
            }

            // A pattern mismatch marks only the pattern view as wrong and does not touch
            // wrongAttempts.
            patternView.setOnPatternDrew {
                if (it == prefs.passcode()) {
                    onPasscodeEntered?.invoke()
                } else {
                    patternView.setState(PatternView.State.WRONG)
                }
            }

            knockView.setOnTouchCodeEntered {
                // A knock code is checked once it has all six taps
                if (it.length != 6) return@setOnTouchCodeEntered
                if (it == prefs.passcode()) {
                    onPasscodeEntered?.invoke()
                } else {
                    knockView.setState(KnockView.State.WRONG)
                }
            }
        }
    }

    fun addToWindow(windowManager: WindowManager) {
        val params = WindowManager.LayoutParams()
        params.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
            // Not focusable, so the overlay window does not take key focus from the app beneath
            // it.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.OPAQUE
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // From Android O onward the overlay type must be TYPE_APPLICATION_OVERLAY; older
            // versions use TYPE_SYSTEM_ALERT.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
        }
        if (!binding.bannerAdView.isAttachedToWindow && !binding.bannerAdView.isShown) {
            windowManager.addView(this, params)
        }
    }

    /**
     * Uses the same check and attempt counting as the PIN confirm listener, for codes supplied
     * from outside the view.
     */
    fun onCodeSubmitted(code: String) {
        if (code == prefs.passcode()) {
            onPasscodeEntered?.invoke()
        } else {
            enteredCode = ""
            wrongAttempts++
            val wrongLimitCount = prefs.sharedPreferences.getInt("wrong-limit-count", 3)

            if (wrongAttempts == wrongLimitCount) {
                wrongAttempts = 0
                binding.pinViewAlter.setState(PinState.STEALTH)
                binding.patternView.setState(PatternView.State.STEALTH)
                binding.knockView.setState(KnockView.State.STEALTH)
            } else {
                binding.pinViewAlter.setState(PinState.WRONG)
                binding.patternView.setState(PatternView.State.WRONG)
                binding.knockView.setState(KnockView.State.WRONG)
            }
        }
    }

    /**
     * Prepares the screen components for front.
     */
    fun setupScreen(packageName: String) {
        binding.apply {
            // Clears input left from a previous showing, so each lock starts empty and every view
            // is back in READY.
            pinViewAlter.clear()
            knockView.touchCode = ""

            pinViewAlter.setState(PinState.READY)
            patternView.setState(PatternView.State.READY)
            knockView.setState(KnockView.State.READY)

            // Visibility follows the stored style: PIN4 and PIN6 both show the PIN view, PATTERN
            // shows the pattern view, and TOUCH shows the knock view.
            pinViewAlter.visibility = if (prefs.passcodeStyle() == PasscodeStyle.PIN4
                || prefs.passcodeStyle() == PasscodeStyle.PIN6
            ) View.VISIBLE else View.GONE
            patternView.visibility = if (prefs.passcodeStyle() == PasscodeStyle.PATTERN) View.VISIBLE else View.GONE
            knockView.visibility = if (prefs.passcodeStyle() == PasscodeStyle.TOUCH) View.VISIBLE else View.GONE
            // Every style other than PIN4 sets size 6, even when the PIN view is hidden.
            pinViewAlter.setSize(if (prefs.passcodeStyle() == PasscodeStyle.PIN4) 4 else 6)

            wrongAttempts = 0

            // Loads <directory from getDir("icons")>/<packageName>.png, so for "com.example" the
            // file is .../com.example.png. If the load fails, onResourceReady is not called, and
            // the image and background keep whatever they showed before.
            Glide.with(this@LockScreenView).asBitmap().load("${
                ContextWrapper(context).getDir(
                    "icons", Context.MODE_PRIVATE
                ).absolutePath
            }/$packageName.png").into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.image.setImageBitmap(bitmap)

                        // Defaults to true. The palette is computed off the main thread; if there
                        // is no dominant colour, the previous background stays.
                        if (prefs.sharedPreferences.getBoolean("auto-background-color", true)) {
                            // Derives the background colour from the app icon in the background.
                            Palette.Builder(bitmap).generate { palette ->
                                palette?.dominantSwatch?.rgb?.let { color ->
                                    binding.container.setBackgroundColor(color)
                                    binding.pinViewAlter.setNumpadBackgroundColor(color)
                                }
                            }
                        } else {
                            // With automatic colouring off, the container and the numpad both get
                            // the fixed lock colour, so the two always match.
                            val color = ContextCompat.getColor(context, R.color.colorLockBackground)
                            binding.container.setBackgroundColor(color)
                            binding.pinViewAlter.setNumpadBackgroundColor(color)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Not implemented
                    }
                }
            )
        }
    }

}
