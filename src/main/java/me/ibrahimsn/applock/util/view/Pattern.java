/*
 * A pattern lock view holds two Lock9View grids, one showing the drawn path and one used in secret
 * mode, and setSecretMode makes only one of them visible. Whichever grid is drawn on, its pattern
 * string is passed to the same PatternListener once it is long enough. startCountdown shows a
 * blocking view over the grids for a timed wait and writes the remaining seconds into the
 * description text, which the show methods otherwise set to status messages.
 */
package me.ibrahimsn.applock.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.takwolf.android.lock9.Lock9View;

import me.ibrahimsn.applock.R;

public class Pattern extends LinearLayout {
    private final TextView description;
    private final Lock9View patternView;
    /**
     * Second grid swapped in by setSecretMode in place of patternView.
     */
    private final Lock9View secretPatternView;
    /**
     * Made visible during a countdown and hidden again when it finishes.
     */
    private final View patternBlock;
    private final Context context;
    private PatternListener patternListener;

    /**
     * Shown in the wait message; counted down by the timer and put back to 15 at the end.
     */
    private int secondsLeft = 15;

    public Pattern(final Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomView, 0, 0);
        attributes.recycle();

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.customview_pattern, this, true);
        }

        patternView = findViewById(R.id.patternView);
        secretPatternView = findViewById(R.id.patternViewSecret);
        patternBlock = findViewById(R.id.patternBlock);
        description = findViewById(R.id.description);

        // Both grids report through the same check, so the listener gets the same events whichever
        // one is visible.
        patternView.setCallBack(this::onVisiblePatternDrawn);
        secretPatternView.setCallBack(this::onSecretPatternDrawn);
    }

    public interface PatternListener {
        void onPatternDrew(String pattern);
    }

    private void onSecretPatternDrawn(String pattern) {
        // Only strings of four or more characters are forwarded; shorter ones are dropped without
        // a message.
        if (pattern.length() > 3 && patternListener != null) {
            patternListener.onPatternDrew(pattern);
        }
    }

    private void onVisiblePatternDrawn(String pattern) {
        if (pattern.length() > 3 && patternListener != null) {
            patternListener.onPatternDrew(pattern);
        }
    }

    // Covers the pattern views for 15 seconds and shows the remaining time
    public void startCountdown() {
        // Shows the blocking view over the grids for the length of the wait.
        patternBlock.setVisibility(VISIBLE);
        description.setText(context.getString(R.string.wait_seconds, secondsLeft));

        CountDownTimer mCountDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick lowers the counter by one, so the first tick turns 15 into 14 before
                // the text is updated.
                secondsLeft--;
                description.setText(context.getString(R.string.wait_seconds, secondsLeft));
            }

            @Override
            public void onFinish() {
                // Resets the counter, uncovers the grids and brings back the draw prompt so the
                // next attempt and any later countdown start fresh.
                secondsLeft = 15;
                patternBlock.setVisibility(GONE);
                showDrawPattern();
            }
        };
        mCountDownTimer.start();
    }

    public void showDrawPattern() {
        description.setText(context.getString(R.string.draw_your_pattern));
    }

    public void showWrongPattern() {
        description.setText(context.getString(R.string.wrong_pattern));
    }

    public void showDrawNewPattern() {
        description.setText(context.getString(R.string.draw_new_pattern));
    }

    public void showPatternsNotMatch() {
        description.setText(context.getString(R.string.patterns_not_match));
    }

    public void showApproveNewPattern() {
        description.setText(context.getString(R.string.approve_new_pattern));
    }

    public void setOnPatternListener(PatternListener listener) {
        patternListener = listener;
    }

    /**
     * Hides one grid before showing the other, so only one is visible after each call.
     */
    public void setSecretMode(Boolean enabled) {
        if (enabled) {
            patternView.setVisibility(GONE);
            secretPatternView.setVisibility(VISIBLE);
        } else {
            secretPatternView.setVisibility(GONE);
            patternView.setVisibility(VISIBLE);
        }
    }
}
