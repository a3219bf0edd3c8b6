/*
 * A compound view that inflates a layout holding two pattern grids, a blocking overlay and a text
 * label. It passes any drawn pattern longer than three cells to one registered listener.
 * setSecretMode picks which grid is visible, and both grids feed that same listener.
 * startBlockCountdown shows the overlay for fifteen seconds, updating the label each second, then
 * hides it and restores the draw prompt. The show methods only change the label text.
 */
package me.ibrahimsn.applock.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.takwolf.android.lock9.Lock9View;

import me.ibrahimsn.applock.R;

public class Pattern extends LinearLayout {

    private Lock9View patternView;
    /**
     * Countdown value shown in the label; each tick lowers it by one and onFinish resets it to 15,
     * so its start value should agree with the timer's 15000 ms length.
     */
    private int remainingSeconds = 15;
    private View blockView;
    private Context context;
    private TextView descriptionView;
    private PatternListener listener;

    private Lock9View secretPatternView;

    public Pattern(Context context) {
        super(context);
        init(context);
    }

    public Pattern(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public Pattern(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is attached as children of this view, which the findViewById lookups below
        // depend on.
        if (layoutInflater != null)
            layoutInflater.inflate(R.layout.customview_pattern, this, true);

        patternView = findViewById(R.id.patternView);
        secretPatternView = findViewById(R.id.patternViewSecret);
        blockView = findViewById(R.id.patternBlock);
        descriptionView = findViewById(R.id.description);

        patternView.setCallBack(this::onPatternDrawn);
        secretPatternView.setCallBack(this::onSecretPatternDrawn);
    }

    private void onSecretPatternDrawn(String code) {
        // Patterns of three or fewer cells are dropped silently, as is any pattern drawn before a
        // listener is set.
        if (code.length() > 3 && listener != null)
            listener.onPatternDrew(code);
    }

    private void onPatternDrawn(String code) {
        if (code.length() > 3 && listener != null)
            listener.onPatternDrew(code);
    }

    public void startBlockCountdown() {
        blockView.setVisibility(VISIBLE);
        descriptionView.setText(context.getString(R.string.wait_seconds, remainingSeconds));

        // Each call starts an independent timer, so overlapping calls would all decrement the same
        // remainingSeconds field.
        new CountDownTimer(15000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingSeconds--;
                descriptionView.setText(context.getString(R.string.wait_seconds, remainingSeconds));
            }

            @Override
            public void onFinish() {
                // Reset here so the next blocking countdown starts again from 15.
                remainingSeconds = 15;

                blockView.setVisibility(GONE);
                showDrawPatternPrompt();
            }
        }.start();
    }

    public void showDrawPatternPrompt() {
        descriptionView.setText(context.getString(R.string.draw_your_pattern));
    }

    public void showWrongPatternPrompt() {
        descriptionView.setText(context.getString(R.string.wrong_pattern));
    }

    public void showDrawNewPatternPrompt() {
        descriptionView.setText(context.getString(R.string.draw_new_pattern));
    }

    public void showPatternsNotMatchPrompt() {
        descriptionView.setText(context.getString(R.string.patterns_not_match));
    }

    public void showApproveNewPatternPrompt() {
        descriptionView.setText(context.getString(R.string.approve_new_pattern));
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setSecretMode(Boolean enable) {
        // After either branch exactly one of the two grids is visible.
        if (enable) {
            patternView.setVisibility(GONE);
            secretPatternView.setVisibility(VISIBLE);
        } else {
            secretPatternView.setVisibility(GONE);
            patternView.setVisibility(VISIBLE);
        }
    }

    /**
     * Receives the code string produced by whichever grid the user drew on.
     */
    public interface PatternListener {
        void onPatternDrew(String code);
    }
}
