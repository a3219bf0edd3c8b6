/*
 * Lets the user set a pattern lock by drawing it twice, tracked by mode: 0 while the first drawing
 * is entered and 1 while it is confirmed. onPatternDrew keeps the first drawing in firstPattern
 * and switches to confirm mode. A matching second drawing is saved with lock type "1" and closes
 * the screen, while a mismatch shows an error and stays in confirm mode. The reset button and a
 * back press in confirm mode both return to entry mode.
 */
package me.ibrahimsn.applock.ui.pattern;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import javax.inject.Inject;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseActivity;
import me.ibrahimsn.applock.binding.PatternLockBinding;
import me.ibrahimsn.applock.util.AppPreferences;
import me.ibrahimsn.applock.util.FeedbackHelper;
import me.ibrahimsn.applock.view.Pattern;

/**
 * Allows user to create pattern lock
 * The pattern is drawn twice to confirm it
 */
public class PatternLockActivity extends BaseActivity<PatternLockBinding> implements Pattern.PatternListener {

    @Inject AppPreferences preferences;

    @Inject FeedbackHelper feedback;


    /**
     * 0 means entering and 1 means confirming; only setMode changes it, and only to these two
     * values.
     */
    private int mode = 0;

    /**
     * Kept across failed confirmations so each retry is compared with the same first drawing; the
     * next drawing made in mode 0 overwrites it.
     */
    private String firstPattern = "";


    /**
     * The clicked view is ignored, and firstPattern is left as it is because the next drawing in
     * mode 0 replaces it.
     */
    private void resetPattern(View view) {
        setMode(0);
    }

    private void setMode(int mode) {
        // Any value other than 0 or 1 matches neither case and leaves both mode and the view
        // unchanged.
        switch (mode) {
            // Initial mode (enter pattern)
            case 0:
                getBinding().patternView.setEnterMode();
                this.mode = 0;
                break;
            // Confirm mode (reenter the pattern)
            case 1:
                getBinding().patternView.setConfirmMode();
                this.mode = 1;
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_lock;
    }

    @Override
    public void onBackPressed() {
        // In confirm mode a back press drops back to drawing the first pattern instead of leaving
        // the screen.
        if (mode == 1) {
            setMode(0);
        } else {
            finish();
        }
    }

    /**
     * Creates the activity and sets up
     * the pattern view and reset button
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBinding().patternView.setEnterMode();
        getBinding().patternView.setOnPatternListener(this);

        getBinding().resetButton.setOnClickListener(this::resetPattern);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the pattern lock view callback
     */
    @Override
    public void onPatternDrew(String pattern) {
        switch (mode) {
            // Initial state
            case 0:
                firstPattern = pattern;
                setMode(1);
                break;
            // Confirm mode
            case 1:
                if (pattern.equals(firstPattern)) {
                    preferences.setPattern(pattern);
                    preferences.setLockType("1");
                    finish();
                } else {
                    // The mode is not changed on a mismatch, so the next drawing is checked
                    // against firstPattern again.
                    getBinding().patternView.showError();

                    if (preferences.isVibrationEnabled()) {
                        feedback.vibrate();
                    }
                }
                break;
        }
    }
}
