/*
 * Robolectric unit tests for the custom passcode input views (PIN, pattern and knock), each built
 * directly in a context themed with AppTheme. Input is simulated by clicking the bound key views
 * or by sending MotionEvents to the pattern grid, and results are collected through each view's
 * callbacks. The PIN tests cover the length cap, the visible dots, confirm and clear, and the
 * timed lockout of the stealth state, which advances the main looper clock by 14 and then 1
 * second.
 */
package me.ibrahimsn.applock.view

import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import me.ibrahimsn.applock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PasscodeViewsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * The theme wrapper supplies the attributes the views need when they inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun pinViewTakesUpToEightDigitsConfirmsAndClears() {
        val view = PinViewAlternative(context, null)
        val changes = mutableListOf<String>()
        var confirmed: String? = null
        view.setOnPinCodeChanged { changes += it }
        view.onPinCodeConfirm = { confirmed = it }
        view.size = 6
        // Nine taps alternate num1 and num2 (i=0 gives 1, i=1 gives 2). The code stops at eight
        // digits, "12121212", so the ninth tap adds nothing and fires no change callback.
        repeat(9) { i -> listOf(view.binding.num1, view.binding.num2)[i % 2].performClick() }
        assertEquals("12121212", view.pinCode)
        assertEquals(8, changes.size)
        // Although the code holds eight digits, size 6 limits the indicator to six dots: index 5
        // is visible and index 6 is gone.
        assertEquals(6, view.binding.keyView.count)
        assertEquals(View.VISIBLE, view.binding.keyView.views[5]!!.visibility)
        assertEquals(View.GONE, view.binding.keyView.views[6]!!.visibility)

        view.setConfirmVisible(false)
        // Hiding confirm makes the OK key INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, view.binding.numOk.visibility)
        view.setConfirmVisible(true)
        view.binding.numOk.performClick()
        assertEquals("12121212", confirmed)

        // One press of delete clears the whole code, not just the last digit.
        view.binding.numDelete.performClick()
        assertEquals("", view.pinCode)
        assertEquals(0, view.binding.keyView.count)
        view.state = PinView.State.WRONG
        assertEquals(context.getString(R.string.wrong_pincode), view.binding.tvDesc.text)
    }

    @Test
    fun pinViewIgnoresInputForFifteenSecondsInStealth() {
        val view = PinView(context, null)
        var confirmed: String? = null
        view.setOnPinCodeEntered { confirmed = it }
        view.binding.num3.performClick()
        // Switching to STEALTH drops the digit already typed.
        view.setState(PinView.State.STEALTH)
        assertEquals("", view.pinCode)
        // At 14 seconds input is still ignored: neither the digit nor OK does anything.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS)
        view.binding.num5.performClick()
        view.binding.numOk.performClick()
        assertEquals("", view.pinCode)
        assertNull(confirmed)

        // One more second reaches 15, after which digits are accepted again and the prompt text
        // returns.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.binding.num5.performClick()
        assertEquals("5", view.pinCode)
        assertEquals(context.getString(R.string.enter_your_pin_code), view.binding.tvDesc.text)
    }

    @Test
    fun patternViewReportsTheCellsDrawnOver() {
        val view = PatternView(context, null)
        val drawn = mutableListOf<String>()
        view.setOnPatternDrew { drawn += it }
        val spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        // The width is fixed at 300 px and the height is left unspecified, so the view chooses its
        // own height.
        view.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 300, view.measuredHeight)
        val grid = view.binding.lock9View
        // Each cell is taken as a third of the grid width.
        val side = grid.width / 3f
        fun touch(action: Int, col: Float, row: Float) {
            val time = SystemClock.uptimeMillis()
            // (col + 0.5) * side is the center of a column, and rows work the same way, so cell
            // (col,row) is numbered row*3+col+1. For example, (1,1) is cell 5 and (0.5,0.5) falls
            // on the corner shared by cells 1, 2, 4 and 5.
            val event = MotionEvent.obtain(time, time, action, (col + 0.5f) * side, (row + 0.5f) * side, 0)
            grid.dispatchTouchEvent(event)
            event.recycle()
        }
        // Down on 1, over 2, between cells, over 5 and back over 2, then 9: cells count once each
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(MotionEvent.ACTION_MOVE, 1f, 0f)
        touch(MotionEvent.ACTION_MOVE, 0.5f, 0.5f)
        touch(MotionEvent.ACTION_MOVE, 1f, 1f)
        touch(MotionEvent.ACTION_MOVE, 1f, 0f)
        touch(MotionEvent.ACTION_MOVE, 2f, 2f)
        touch(MotionEvent.ACTION_UP, 2f, 2f)
        // A second gesture touching only cell 3 is reported on its own, as "3".
        touch(MotionEvent.ACTION_DOWN, 2f, 0f)
        touch(MotionEvent.ACTION_UP, 2f, 0f)
        assertEquals(listOf("1259", "3"), drawn)
    }

    @Test
    fun knockViewAccumulatesTapsAndStartsOverOnWrongOrReset() {
        val view = KnockView(context, null)
        val codes = mutableListOf<String>()
        view.setOnTouchCodeEntered { codes += it }
        val areas = listOf(view.binding.knock0, view.binding.knock1, view.binding.knock2, view.binding.knock3)
        // Each tap adds its area's digit (1 to 4) and reports the whole code so far.
        areas.forEach { it.performClick() }
        assertEquals(listOf("1", "12", "123", "1234"), codes)

        // After WRONG, the next tap starts a fresh code, so only "4" is reported.
        view.state = KnockView.State.WRONG
        areas[3].performClick()
        assertEquals("4", codes.last())

        // Clearing either code or touchCode restarts accumulation, which gives "2" and then "3".
        view.code = ""
        areas[1].performClick()
        view.touchCode = ""
        areas[2].performClick()
        assertEquals(listOf("2", "3"), codes.takeLast(2))

        // In STEALTH a tap reports nothing, so the last code is still "3".
        view.setState(KnockView.State.STEALTH)
        areas[0].performClick()
        assertEquals("3", codes.last())
    }
}
