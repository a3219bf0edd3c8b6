/*
 * Wraps a pattern grid with a prompt line for unlocking and for choosing a new pattern. Every
 * finished drawing is passed as a string to onPatternDrew. The caller decides what the drawing
 * means and answers through setState. Setting STEALTH shows patternBlock and counts down fifteen
 * seconds in the prompt before hiding it again. The binding is set up in init, so setState works
 * right after construction.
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
import me.ibrahimsn.applock.databinding.ViewPatternBinding
import me.ibrahimsn.applock.view.PatternView.State as PatternState

class PatternView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * This is reset to 15 when a countdown ends, so the next STEALTH starts from the full time.
     */
    private var secondsLeft: Int = 15

    var onPatternDrew: (String) -> Unit = {}

    private var shownState = PatternState.READY

    // The state last shown; assigning it shows it as setState does
    @set:JvmName("assignState")
    var state: PatternState
        get() = shownState
        set(value) = setState(value)

    lateinit var binding: ViewPatternBinding

    init { // constructor
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching and then added by hand, so the child view
        // itself is bound.
        inflater.inflate(R.layout.view_pattern, this, false).also {
            addView(it)
            bindViews(it)
        }
    }

    /**
     * Sets state of pattern view to one of the PatternState values
     * @param state enum that has 6 pattern states
     * @see me.ibrahimsn.applock.view.PatternView.State */
    fun setState(state: PatternState) {
        // The state is recorded first, so the state property reports what was last requested
        // whichever branch runs.
        shownState = state
        when (state) {
            PatternState.READY -> {
                binding.tvDesc.text = context.getString(R.string.draw_your_pattern)
            }
            PatternState.WRONG -> {
                binding.tvDesc.text = context.getString(R.string.wrong_pattern)
                vibrator.vibrate(200)
            }
            PatternState.NEW -> {
                binding.tvDesc.text = context.getString(R.string.draw_new_pattern)
            }
            PatternState.NEW_APPROVE -> {
                binding.tvDesc.text = context.getString(R.string.approve_new_pattern)
            }
            PatternState.NOT_MATCH -> {
                binding.tvDesc.text = context.getString(R.string.patterns_not_match)
                vibrator.vibrate(200)
            }
            PatternState.STEALTH -> {
                binding.patternBlock.visibility = View.VISIBLE
                binding.tvDesc.text = context.getString(R.string.wait_seconds, secondsLeft)

                // The countdown lasts fifteen seconds with one-second ticks; each tick lowers
                // secondsLeft and rewrites the prompt, and the end hides patternBlock and brings
                // back the draw prompt.
                object : CountDownTimer(15000, 1000) {
                    override fun onFinish() {
                        secondsLeft = 15
                        binding.tvDesc.text = resources.getString(R.string.draw_your_pattern)
                        binding.patternBlock.visibility = View.GONE
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        secondsLeft -= 1
                        binding.tvDesc.text = context.getString(R.string.wait_seconds, secondsLeft)
                    }
                }.start()
            }
        }
    }

    /**
     * The JVM name avoids a clash with the setter generated for onPatternDrew.
     */
    @JvmName("listenPatternDrew")
    fun setOnPatternDrew(listener: (String) -> Unit) { onPatternDrew = listener }

    private fun bindViews(view: View) {
        binding = ViewPatternBinding.bind(view)
        // The lambda reads onPatternDrew on every drawing, so a listener set after construction
        // still receives it.
        binding.lock9View.setCallBack { onPatternDrew(it) }
    }

    enum class State {
        READY, WRONG, NEW, NEW_APPROVE, NOT_MATCH,
        STEALTH
    }

    companion object { const val INITIAL_VALUE = 0 }
}
