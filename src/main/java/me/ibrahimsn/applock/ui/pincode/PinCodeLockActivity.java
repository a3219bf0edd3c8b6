/*
 * Lets the user set an app lock pin code by entering it twice, tracked by mode: 0 for the first
 * entry and 1 for the confirmation. onPinSubmitted keeps the first pin in firstPin and switches
 * the numpad to confirm mode. A matching second pin shows success, is saved to preferences and
 * closes the screen. A mismatch shows an error, vibrates if enabled and clears the numpad for
 * another try. The reset button and a back press in confirm mode both clear the numpad and return
 * to entry mode.
 */
package me.ibrahimsn.applock.ui.pincode;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import javax.inject.Inject;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseActivity;
import me.ibrahimsn.applock.binding.PinCodeLockBinding;
import me.ibrahimsn.applock.util.AppPreferences;
import me.ibrahimsn.applock.util.FeedbackHelper;
import me.ibrahimsn.applock.view.Numpad;

/**
 * Allows user to create app lock pin code
 * The pin code is entered twice to confirm it
 */
public class PinCodeLockActivity extends BaseActivity<PinCodeLockBinding> implements Numpad.PincodeEnteredListener {

    @Inject AppPreferences preferences;

    @Inject FeedbackHelper feedback;

    /**
     * 0 means entering and 1 means confirming; only setMode changes it.
     */
    private int mode = 0;

    private String firstPin = "";

    private void resetPin(View view) {
        // Clearing before the mode switch drops any digits already typed, so the new first entry
        // starts empty.
        getBinding().numpad.clear();
        setMode(0);
    }

    private void setMode(int mode) {
        switch (mode) {
            // Initial mode (Enter)
            case 0:
                getBinding().numpad.setEnterMode();
                this.mode = 0;
                break;
            // Confirm mode (Reenter)
            case 1:
                getBinding().numpad.setConfirmMode();
                this.mode = 1;
                break;
        }
    }

    /**
     * Per-digit changes need no handling here; only a submitted pin is acted on.
     */
    @Override
    public void onPinChanged(String pin) {

    }

    @Override
    public void onPinSubmitted(String pinCode) {
        switch (mode) {
            // Initial mode
            case 0:
                // Example: submitting "1234" here stores it and moves to confirm mode; then "1234"
                // saves the pin and finishes, while "1243" shows an error, clears the numpad and
                // stays in confirm mode.
                firstPin = pinCode;
                setMode(1);
                break;
            // Confirm mode
            case 1:
                if (pinCode.equals(firstPin)) {
                    getBinding().numpad.showSuccess();

                    preferences.setPinCode(pinCode);

                    finish();
                } else {
                    getBinding().numpad.showError();

                    if (preferences.isVibrationEnabled()) {
                        feedback.vibrate();
                    }
                    // The mode stays 1, so the next submission is checked against the same
                    // firstPin.
                    getBinding().numpad.clear();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pincode_lock;
    }

    @Override
    public void onBackPressed() {
        // In confirm mode a back press returns to the first entry rather than closing the screen.
        if (mode == 1) {
            getBinding().numpad.clear();
            setMode(0);
        } else {
            finish();
        }
    }

    /**
     * Creates the activity and sets up
     * the numpad and reset button
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBinding().numpad.setEnterMode();
        getBinding().numpad.setOnPincodeEnteredListener(this);

        getBinding().resetButton.setOnClickListener(this::resetPin);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
