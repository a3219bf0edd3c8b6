/*
 * A custom numpad view that inflates its layout, wires each digit, delete and OK key, and keeps
 * the typed digits in pinCode while lighting one dot per digit in keyView. Digit keys feed
 * addDigit, and the delete key feeds clearPin. Callers get pinCode through onPinCodeChanged after
 * each accepted digit and through onPinCodeEntered when OK is pressed. setState changes the prompt
 * text, and its STEALTH case sets inCooldown for a timed lockout. While inCooldown is set,
 * addDigit and the OK key do nothing.
 */
package me.ibrahimsn.applock.view

import android.content.Context
import android.os.CountDownTimer
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.click.NoOpStringCallback
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.databinding.ViewNumpadBinding
import me.ibrahimsn.applock.view.PinView.State as PinState

/**
 * Numpad that collects up to 8 digits, shows one key dot per digit (up to size) in keyView, and
 * ignores digit and OK input while a cooldown runs.
 */
open class PinView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    companion object {
        /**
         * A length of zero; the long-press handler compares against it to tell that nothing has
         * been typed.
         */
        const val DEFAULT_CODE_LENGTH = 0
    }

    lateinit var binding: ViewNumpadBinding
    /**
     * The vibrator is fetched once at construction and is used only by the WRONG and NOT_MATCH
     * states.
     */
    internal val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * Set only by the STEALTH state and cleared when its timer finishes.
     */
    var inCooldown = false
    /**
     * The countdown shown during STEALTH; it starts at 15 to match the 15000 ms timer and is put
     * back to 15 on finish.
     */
    var secondsLeft = 15

    var pinCode = ""
    var onPinCodeEntered : ((String) -> Unit) = NoOpStringCallback()
    var onPinCodeChanged : ((String) -> Unit) = NoOpStringCallback()
    // The same listener under the name the sign-in screens use
    var onPinCodeConfirm by this::onPinCodeEntered

    // The PIN length (4 or 6) that callers set; the key dots show at most this many digits
    var size = 8

    /**
     * Backing value for state, so reading state returns what setState last stored.
     */
    private var shownState = PinState.READY

    // The state last shown; assigning it shows it as setState does
    @set:JvmName("assignState")
    var state: PinState
        get() = shownState
        set(value) = setState(value)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with attachToRoot set to false and then added explicitly, so this
        // view becomes its parent exactly once.
        val layout = inflater.inflate(R.layout.view_numpad, this, false)
        addView(layout)

        // Reports a view of the numpad layout that could not be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))

        // Each lookup fails fast with the resource name if the layout lacks a view the binding
        // needs.
        val keyView = layout.findViewById<KeyView>(R.id.keyView) ?: throw missingView(R.id.keyView)
        val num0 = layout.findViewById<LinearLayout>(R.id.num0) ?: throw missingView(R.id.num0)
        val num1 = layout.findViewById<LinearLayout>(R.id.num1) ?: throw missingView(R.id.num1)
        val num2 = layout.findViewById<LinearLayout>(R.id.num2) ?: throw missingView(R.id.num2)
        val num3 = layout.findViewById<LinearLayout>(R.id.num3) ?: throw missingView(R.id.num3)
        val num4 = layout.findViewById<LinearLayout>(R.id.num4) ?: throw missingView(R.id.num4)
        val num5 = layout.findViewById<LinearLayout>(R.id.num5) ?: throw missingView(R.id.num5)
        val num6 = layout.findViewById<LinearLayout>(R.id.num6) ?: throw missingView(R.id.num6)
        val num7 = layout.findViewById<LinearLayout>(R.id.num7) ?: throw missingView(R.id.num7)
        val num8 = layout.findViewById<LinearLayout>(R.id.num8) ?: throw missingView(R.id.num8)
        val num9 = layout.findViewById<LinearLayout>(R.id.num9) ?: throw missingView(R.id.num9)
        val numDelete = layout.findViewById<LinearLayout>(R.id.numDelete) ?: throw missingView(R.id.numDelete)
        val numOk = layout.findViewById<LinearLayout>(R.id.numOk) ?: throw missingView(R.id.numOk)
        val tvDesc = layout.findViewById<TextView>(R.id.tvDesc) ?: throw missingView(R.id.tvDesc)

        // Arguments are positional, so their order must match the ViewNumpadBinding constructor.
        binding = ViewNumpadBinding(
            layout as LinearLayout, keyView, num0, num1, num2,
            num3, num4, num5, num6, num7, num8, num9,
            numDelete, numOk, tvDesc
        )

        binding.num0.setOnClickListener { addDigit("0") }
        binding.num1.setOnClickListener { addDigit("1") }
        binding.num2.setOnClickListener { addDigit("2") }
        binding.num3.setOnClickListener { addDigit("3") }
        binding.num4.setOnClickListener { addDigit("4") }
        binding.num5.setOnClickListener { addDigit("5") }
        binding.num6.setOnClickListener { addDigit("6") }
        binding.num7.setOnClickListener { addDigit("7") }
        binding.num8.setOnClickListener { addDigit("8") }
        binding.num9.setOnClickListener { addDigit("9") }
        binding.numDelete.setOnClickListener { clearPin() }
        // Returns false without clearing while in cooldown or when no digit or dot is present, so
        // the long press is not consumed.
        binding.numDelete.setOnLongClickListener {
            val count = binding.keyView.count
            val length = pinCode.length
            if (inCooldown || count == DEFAULT_CODE_LENGTH || length == DEFAULT_CODE_LENGTH) {
                return@setOnLongClickListener false
            }
            this@PinView.clearPin()
            return@setOnLongClickListener true
        }
        // Sends the whole current pinCode, which may be empty, because no length check is made
        // here.
        binding.numOk.setOnClickListener { if(!inCooldown) onPinCodeEntered(pinCode) }
    }

    fun addDigit(digit : String) {
        if(inCooldown) return
        // Input stops at 8 characters no matter what size is set. Further presses are dropped, and
        // no change is reported for them.
        if(pinCode.length < 8) {
            this.pinCode += digit
            // keyView.count is both the number of visible dots and the index of the next dot to
            // reveal. With size 4, a fifth digit still goes into pinCode, but no fifth dot
            // appears.
            if (binding.keyView.count < size) {
                val view = binding.keyView.views[binding.keyView.count]
                view?.visibility = View.VISIBLE
                view?.animate()?.alpha(1f)
                    ?.setDuration(150)
                    ?.translationY(0f)
                binding.keyView.count += 1
            }
            // Fires only for accepted digits, so a press at the 8-character cap reports nothing.
            onPinCodeChanged(this.pinCode)
        }

        // This check is reached even when the digit was dropped at the cap, so the delete key
        // becomes visible after any non-empty press made outside cooldown.
        if (digit.length > 0)
            binding.numDelete.visibility = View.VISIBLE
    }

    /**
     * Clears PIN input, hide delete button, reset the keyView to its normal state.
     */
    fun clearPin() {
        this.pinCode = ""
        // Resetting count makes the next addDigit reveal views[0] again.
        binding.keyView.count = 0

        for (view in binding.keyView.views) {
            view?.animate()?.alpha(0f)
                ?.translationY(10f)
            view?.visibility = View.GONE
        }

        // INVISIBLE keeps the key's space in the layout. Clearing does not call onPinCodeChanged.
        binding.numDelete.visibility = View.INVISIBLE
    }

    /**
     * The Java names are changed because setOnPinCodeEntered would otherwise have the same JVM
     * signature as the property's generated setter. The same applies to the following methods and
     * to setSize.
     */
    @JvmName("listenPinCodeEntered")
    fun setOnPinCodeEntered(listener: (String) -> Unit) { onPinCodeEntered = listener }

    @JvmName("listenPinCodeConfirm")
    fun setOnPinCodeConfirm(listener: (String) -> Unit) { onPinCodeConfirm = listener }

    @JvmName("listenPinCodeChanged")
    fun setOnPinCodeChanged(listener: (String) -> Unit) { onPinCodeChanged = listener }

    @JvmName("applySize")
    fun setSize(size: Int) { this.size = size }

    // Shows or hides the OK key
    fun setConfirmVisible(visible: Boolean) {
        binding.numOk.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun clear() = clearPin()

    /**
     * Stores the state first, then updates the prompt; WRONG and NOT_MATCH also vibrate for 200
     * ms.
     */
    fun setState(state: PinState) {
        shownState = state
        when(state) {
            PinState.READY -> {
                binding.tvDesc.text = context.getString(R.string.enter_your_pin_code)
            }
            PinState.SUCCESS -> {
                binding.tvDesc.text = context.getString(R.string.success_wait)
            }
            PinState.WRONG -> {
                binding.tvDesc.text = context.getString(R.string.wrong_pincode)
                vibrator.vibrate(200)
            }
            PinState.NEW -> {
                binding.tvDesc.text = context.getString(R.string.enter_new_pin_code)
            }
            PinState.NEW_APPROVE -> {
                binding.tvDesc.text = context.getString(R.string.approve_new_pin_code)
            }
            PinState.NOT_MATCH -> {
                binding.tvDesc.text = context.getString(R.string.pin_codes_not_match)
                vibrator.vibrate(200)
            }
            PinState.STEALTH -> {
                clearPin()
                // Setting inCooldown blocks digits and OK at once; clearPin runs first so the dots
                // are already empty when the lockout starts.
                inCooldown = true
                binding.tvDesc.text = context.getString(R.string.wait_seconds, secondsLeft)
                // A 15-second timer with one-second ticks; each tick lowers secondsLeft by one and
                // redraws the prompt, for example 15 then 14 then 13.
                val timer = object: CountDownTimer(15000, 1000) {
                    override fun onFinish() {
                        // Finishing restores input and the READY prompt text, but shownState is
                        // not changed, so state still reads STEALTH.
                        inCooldown = false
                        secondsLeft = 15
                        binding.tvDesc.text = resources.getString(R.string.enter_your_pin_code)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        secondsLeft -= 1
                        binding.tvDesc.text = context.getString(R.string.wait_seconds, secondsLeft)
                    }
                }
                timer.start()
            }
        }
    }

    /**
     * The prompts setState can show: entering, success, wrong code, new code and its confirmation,
     * mismatch, and the STEALTH lockout.
     */
    enum class State {
        READY,
        SUCCESS,
        WRONG,
        NEW,
        NEW_APPROVE,
        NOT_MATCH,
        STEALTH
    }
}
