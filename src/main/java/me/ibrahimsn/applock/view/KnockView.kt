/*
 * Collects a knock code from four tap targets and shows prompts for unlocking and for choosing a
 * new code. Each tap appends a digit to enteredCode and passes the whole code so far to
 * onTouchCodeEntered. The caller judges length and correctness and answers through setState. The
 * WRONG and STEALTH states drop the entered code, and STEALTH also ignores taps during a
 * fifteen-second countdown. The binding is set up in init, so setState works right after
 * construction.
 */
package me.ibrahimsn.applock.view

import android.content.Context
import android.os.CountDownTimer
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.databinding.ViewKnockBinding
import me.ibrahimsn.applock.view.KnockView.State as KnockState

class KnockView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    var enteredCode: String = ""
    /**
     * This is true only while a STEALTH countdown runs, and appendKnock drops taps in that time.
     */
    private var locked: Boolean = false
    /**
     * This is shown in the countdown text and reset to 15 when the countdown ends, so the next
     * STEALTH starts from the full time.
     */
    private var secondsLeft: Int = 15

    var onTouchCodeEntered: (String) -> Unit = {}

    // The entered code under the names the lock screens use; setting "" starts a new entry
    var code by this::enteredCode
    var touchCode by this::enteredCode

    private var shownState = KnockState.READY

    // The state last shown; assigning it shows it as setState does
    @set:JvmName("assignState")
    var state: KnockState
        get() = shownState
        set(value) = setState(value)

    lateinit var binding: ViewKnockBinding

    init { // constructor
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching and then added by hand, so the child view
        // itself is passed to bindViews.
        inflater.inflate(R.layout.view_knock, this, false).also {
            addView(it)
            bindViews(it)
        }
    }

    /**
     * The JVM name keeps this from clashing with the setter generated for onTouchCodeEntered,
     * which has the same signature.
     */
    @JvmName("listenTouchCodeEntered")
    fun setOnTouchCodeEntered(listener: (String) -> Unit) { onTouchCodeEntered = listener }

    /**
     * appends touched knocked to the entered pin code
     * @param value contains code of touched knocked */
    fun appendKnock(value: String) {
        if (!locked) {
            // The callback gets the whole code so far: tapping the first target and then the third
            // gives 1, then 13.
            enteredCode += value
            onTouchCodeEntered.invoke(enteredCode)
        }
    }

    /**
     * Sets state of knock view to one of the KnockState values
     * @param state enum that has 7 knock states
     * @see me.ibrahimsn.applock.view.KnockView.State */
    fun setState(state: KnockState) {
        shownState = state
        when (state) {
            KnockState.READY -> {
                binding.tvDesc.text = context.getString(R.string.enter_your_knock)
            }
            KnockState.SUCCESS -> {
                binding.tvDesc.text = context.getString(R.string.success_wait)
            }
            KnockState.WRONG -> {
                // A wrong code is dropped so that the next taps start a new entry
                enteredCode = ""
                binding.tvDesc.text = context.getString(R.string.wrong_pincode)
                vibrator.vibrate(200)
            }
            KnockState.NEW -> {
                binding.tvDesc.text = context.getString(R.string.enter_new_knock)
            }
            KnockState.NEW_APPROVE -> {
                binding.tvDesc.text = context.getString(R.string.approve_new_knock)
            }
            KnockState.NOT_MATCH -> {
                binding.tvDesc.text = context.getString(R.string.pin_codes_not_match)
                vibrator.vibrate(200)
            }
            KnockState.STEALTH -> {
                enteredCode = ""
                locked = true
                binding.tvDesc.text = context.getString(R.string.wait_seconds, secondsLeft)

                // Each tick lowers secondsLeft by one and rewrites the prompt; at the end, taps
                // are accepted again and the ready prompt returns.
                object : CountDownTimer(15000, 1000) {
                    override fun onFinish() {
                        locked = false
                        secondsLeft = 15
                        binding.tvDesc.text = resources.getString(R.string.enter_your_knock)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        secondsLeft -= 1
                        binding.tvDesc.text = context.getString(R.string.wait_seconds, secondsLeft)
                    }
                }.start()
            }
        }
    }

    private fun bindViews(view: View) {
        binding = ViewKnockBinding.bind(view)
        // Targets knock0 to knock3 add the digits 1 to 4.
        binding.knock0.setOnClickListener { appendKnock("1") }
        binding.knock1.setOnClickListener { appendKnock("2") }
        binding.knock2.setOnClickListener { appendKnock("3") }
        binding.knock3.setOnClickListener { appendKnock("4") }
    }

    enum class State {
        READY, SUCCESS, WRONG, NEW, NEW_APPROVE, NOT_MATCH,
        STEALTH
    }

    companion object { const val INITIAL_VALUE = 0 }
}
