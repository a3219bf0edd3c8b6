/*
 * PIN keypad inflated from the customview_numpad layout. Digit buttons append to an in-memory pin
 * string of at most 8 characters; the Pin view mirrors it, and onPinChanged reports each change.
 * OK submits the pin only when it has at least 4 digits, then clears it. startCooldown clears the
 * pin and blocks digit input for 15 seconds, showing a per-second countdown in the description.
 * The show methods only set the description text, so the host decides which message fits its flow.
 */
package me.ibrahimsn.applock.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.ibrahimsn.applock.R;

public class Numpad extends LinearLayout {

    // General views
    private Context context;
    private TextView description;
    private Pin pinView;
    private LinearLayout deleteButton;
    /**
     * The entered digits; each change is matched on pinView through addDigit, removeDigit or
     * clearDigits so the dots track the string length.
     */
    private String pin = "";
    /**
     * True only between startCooldown and the timer's onFinish; only appendDigit checks it.
     */
    private Boolean locked = false;
    /**
     * Seconds shown during cooldown; onFinish resets it to 15, matching the 15000 ms timer.
     */
    private int countdown = 15;

    // Listener
    private PincodeEnteredListener listener;

    public interface PincodeEnteredListener {
        void onPinSubmitted(String pin);

        void onPinChanged(String pin);
    }

    public Numpad(Context context) {
        super(context);
        init(context);
    }

    public Numpad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Numpad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // Inflates custom view and get all views
    private void init(Context context) {

        // Inflate custom view layout
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            inflater.inflate(R.layout.customview_numpad, this, true);
        }

        // Init pin-view and pin description textview
        description = findViewById(R.id.description);
        pinView = findViewById(R.id.key);

        // Get delete and submit button
        deleteButton = findViewById(R.id.numDelete);
        LinearLayout okButton = findViewById(R.id.numOk);

        // Get numeric buttons
        LinearLayout button0 = findViewById(R.id.num0);
        LinearLayout button1 = findViewById(R.id.num1);
        LinearLayout button2 = findViewById(R.id.num2);
        LinearLayout button3 = findViewById(R.id.num3);
        LinearLayout button4 = findViewById(R.id.num4);
        LinearLayout button5 = findViewById(R.id.num5);
        LinearLayout button6 = findViewById(R.id.num6);
        LinearLayout button7 = findViewById(R.id.num7);
        LinearLayout button8 = findViewById(R.id.num8);
        LinearLayout button9 = findViewById(R.id.num9);

        // Bind click listener to numeric buttons
        button0.setOnClickListener(this::onDigit0Clicked);
        button1.setOnClickListener(this::onDigit1Clicked);
        button2.setOnClickListener(this::onDigit2Clicked);
        button3.setOnClickListener(this::onDigit3Clicked);
        button4.setOnClickListener(this::onDigit4Clicked);
        button5.setOnClickListener(this::onDigit5Clicked);
        button6.setOnClickListener(this::onDigit6Clicked);
        button7.setOnClickListener(this::onDigit7Clicked);
        button8.setOnClickListener(this::onDigit8Clicked);
        button9.setOnClickListener(this::onDigit9Clicked);

        // Bind click to delete button
        deleteButton.setOnClickListener(this::onDeleteClicked);

        // Bind long-click to delete button
        deleteButton.setOnLongClickListener(this::onDeleteLongClicked);

        // Bind click to submit button
        okButton.setOnClickListener(this::onSubmitClicked);
    }

    private void onSubmitClicked(View v) {
        // Fewer than 4 digits does nothing. The listener gets the pin before clearPin empties the
        // field, and the string it received is unaffected.
        if (pin.length() >= 4) {
            if (listener != null) listener.onPinSubmitted(pin);
            clearPin();
            deleteButton.setVisibility(INVISIBLE);
        }
    }

    private void appendDigit(String digit) {

        // While locked, a digit press is ignored entirely, including the delete-button update.
        if (!locked) {
            // Example: with 8 digits entered, a ninth press leaves the pin unchanged and fires no
            // onPinChanged.
            if (pin.length() < 8) {
                pin += digit;
                pinView.addDigit();
                if (listener != null) listener.onPinChanged(pin);
            }
            // Runs even when the pin is already full, which keeps the delete button visible.
            if (pin.length() > 0) deleteButton.setVisibility(VISIBLE);
        }
    }

    private boolean onDeleteLongClicked(View v) {
        clearPin();
        // Returning false leaves the long press unconsumed; the pin is already empty, so any click
        // that follows finds nothing to delete.
        return false;
    }

    private void onDeleteClicked(View v) {
        if (pin.length() > 0) {
            // Drops the last character, e.g. "1234" becomes "123"; onPinChanged is not called on
            // this path.
            pin = pin.substring(0, pin.length() - 1);
            pinView.removeDigit();
            if (pin.length() == 0) deleteButton.setVisibility(INVISIBLE);
        }
    }

    private void onDigit9Clicked(View view) {
        // Each digit handler only forwards its character to appendDigit.
        appendDigit("9");
    }

    private void onDigit8Clicked(View view) {
        appendDigit("8");
    }

    private void onDigit7Clicked(View view) {
        appendDigit("7");
    }

    private void onDigit6Clicked(View view) {
        appendDigit("6");
    }

    private void onDigit5Clicked(View view) {
        appendDigit("5");
    }

    private void onDigit4Clicked(View view) {
        appendDigit("4");
    }

    private void onDigit3Clicked(View view) {
        appendDigit("3");
    }

    private void onDigit2Clicked(View view) {
        appendDigit("2");
    }

    private void onDigit1Clicked(View view) {
        appendDigit("1");
    }

    private void onDigit0Clicked(View view) {
        appendDigit("0");
    }

    public void startCooldown() {
        clearPin();
        // Set after clearPin, so the pin is empty for the whole cooldown; appendDigit is blocked,
        // so a submit during cooldown fails the 4-digit check.
        locked = true;
        description.setText(context.getString(R.string.wait_seconds, countdown));
        // Runs 15000 ms with a 1000 ms interval; each tick decrements countdown and redraws it,
        // e.g. 15 becomes 14 after the first tick.
        new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdown--;
                description.setText(context.getString(R.string.wait_seconds, countdown));
            }

            @Override
            public void onFinish() {
                // Unlocking and resetting the counter let the next cooldown start again from 15.
                locked = false;
                countdown = 15;
                description.setText(getResources().getString(R.string.enter_your_pincode));
            }
        }.start();
    }

    public void clearPin() {
        pin = "";
        // Also used by submit and long-press delete; it does not notify the listener.
        pinView.clearDigits();
        deleteButton.setVisibility(INVISIBLE);
    }

    public void showEnterPin() {
        // The show methods change only the description text; they leave the pin and the lock state
        // alone.
        description.setText(context.getString(R.string.enter_your_pincode));
    }

    public void showSuccessWait() {
        description.setText(context.getString(R.string.success_wait));
    }

    public void showWrongPin() {
        description.setText(context.getString(R.string.wrong_pincode));
    }

    public void showEnterNewPin() {
        description.setText(context.getString(R.string.enter_new_pincode));
    }

    public void showApproveNewPin() {
        description.setText(context.getString(R.string.approve_new_pincode));
    }

    public void showPincodesNotMatch() {
        description.setText(context.getString(R.string.pincodes_not_match));
    }

    public void setOnPincodeEnteredListener(PincodeEnteredListener listener) {
        this.listener = listener;
    }
}
