/*
 * A PIN entry pad: ten digit buttons build a numeric code shown as dots in a Pin view, a delete
 * button trims it, and OK hands it to a PincodeListener. Each digit press goes through addDigit,
 * which updates the code, the dots and the delete button's visibility together and reports the new
 * code. startCountdown blocks digit entry for a timed wait and writes the remaining seconds into
 * the description text, which the show methods otherwise set to status messages. Callers register
 * the listener and drive messages and countdowns from its callbacks.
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

import me.ibrahimsn.applock.R;

public class Numpad extends LinearLayout {
    private final TextView description;
    private final Pin pinView;
    private final LinearLayout deleteButton;
    private final Context context;

    /**
     * Digits entered so far, at most 8 characters, kept in step with the dots in pinView.
     */
    private String pincode = "";
    private PincodeListener pincodeListener;
    /**
     * Set only while a countdown runs; addDigit is the only method that checks it, so delete and
     * OK still respond during the wait.
     */
    private Boolean waiting = false;
    /**
     * Value shown in the wait message; the timer counts it down and puts it back to 15 when it
     * finishes.
     */
    private int secondsLeft = 15;

    public Numpad(final Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomView, 0, 0);
        attributes.recycle();

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.customview_numpad, this, true);
        }

        description = findViewById(R.id.description);
        pinView = findViewById(R.id.key);
        deleteButton = findViewById(R.id.numDelete);
        LinearLayout okButton = findViewById(R.id.numOk);
        LinearLayout num0 = findViewById(R.id.num0);
        LinearLayout num1 = findViewById(R.id.num1);
        LinearLayout num2 = findViewById(R.id.num2);
        LinearLayout num3 = findViewById(R.id.num3);
        LinearLayout num4 = findViewById(R.id.num4);
        LinearLayout num5 = findViewById(R.id.num5);
        LinearLayout num6 = findViewById(R.id.num6);
        LinearLayout num7 = findViewById(R.id.num7);
        LinearLayout num8 = findViewById(R.id.num8);
        LinearLayout num9 = findViewById(R.id.num9);

        // Each digit button routes to addDigit with its own character.
        num0.setOnClickListener(this::onDigit0Click);
        num1.setOnClickListener(this::onDigit1Click);
        num2.setOnClickListener(this::onDigit2Click);
        num3.setOnClickListener(this::onDigit3Click);
        num4.setOnClickListener(this::onDigit4Click);
        num5.setOnClickListener(this::onDigit5Click);
        num6.setOnClickListener(this::onDigit6Click);
        num7.setOnClickListener(this::onDigit7Click);
        num8.setOnClickListener(this::onDigit8Click);
        num9.setOnClickListener(this::onDigit9Click);

        deleteButton.setOnClickListener(this::onDeleteClick);
        // A short tap removes one digit and a long press clears the whole code.
        deleteButton.setOnLongClickListener(this::onClearLongClick);

        okButton.setOnClickListener(this::onOkClick);
    }

    /**
     * onPincodeChanged fires only when a digit is added, not on delete or reset; onPincodeComplete
     * fires only from OK.
     */
    public interface PincodeListener {
        void onPincodeComplete(String pincode);

        void onPincodeChanged(String pincode);
    }

    private void onOkClick(View v) {
        // Codes shorter than 4 digits are ignored, so pressing OK after "123" does nothing, while
        // "1234" through 8 digits are submitted.
        if (pincode.length() >= 4) {
            if (pincodeListener != null) {
                pincodeListener.onPincodeComplete(pincode);
            }

            // Clears the entry after submitting so the next attempt starts empty, whether or not a
            // listener is set.
            reset();
            deleteButton.setVisibility(INVISIBLE);
        }
    }

    private void addDigit(String digit) {
        if (!waiting) {
            // A ninth digit is dropped: the code, dots and listener stay as they were.
            if (pincode.length() < 8) {
                pincode += digit;

                pinView.addDot();

                if (pincodeListener != null) {
                    pincodeListener.onPincodeChanged(pincode);
                }
            }

            // Shows delete whenever at least one digit is held, including when the length cap
            // rejected the new digit.
            if (pincode.length() > 0) {
                deleteButton.setVisibility(VISIBLE);
            }
        }
    }

    private boolean onClearLongClick(View v) {
        reset();
        // Returning false leaves the long press unconsumed, so a click may still be delivered on
        // release; onDeleteClick then finds the code empty and does nothing.
        return false;
    }

    private void onDeleteClick(View v) {
        if (pincode.length() > 0) {
            pincode = pincode.substring(0, pincode.length() - 1);
            pinView.removeDot();

            // Hides delete once the last digit is removed, matching addDigit, which shows it as
            // soon as one exists.
            if (pincode.length() == 0) {
                deleteButton.setVisibility(INVISIBLE);
            }
        }
    }

    private void onDigit9Click(View v) {
        addDigit("9");
    }

    private void onDigit8Click(View v) {
        addDigit("8");
    }

    private void onDigit7Click(View v) {
        addDigit("7");
    }

    private void onDigit6Click(View v) {
        addDigit("6");
    }

    private void onDigit5Click(View v) {
        addDigit("5");
    }

    private void onDigit4Click(View v) {
        addDigit("4");
    }

    private void onDigit3Click(View v) {
        addDigit("3");
    }

    private void onDigit2Click(View v) {
        addDigit("2");
    }

    private void onDigit1Click(View v) {
        addDigit("1");
    }

    private void onDigit0Click(View v) {
        addDigit("0");
    }

    // Blocks input for 15 seconds and shows the remaining time
    public void startCountdown() {
        // Drops any partial entry before blocking input.
        reset();
        waiting = true;
        // The first message shows 15, and ticks lower it from there.
        description.setText(context.getString(R.string.wait_seconds, secondsLeft));

        new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick lowers the shared counter by one, so the first tick turns 15 into 14
                // before the text is updated.
                secondsLeft--;
                description.setText(context.getString(R.string.wait_seconds, secondsLeft));
            }

            @Override
            public void onFinish() {
                waiting = false;
                // Restores the counter so a later countdown starts again from 15.
                secondsLeft = 15;
                description.setText(getResources().getString(R.string.enter_your_pincode));
            }
        }.start();
    }

    /**
     * Clears the code, dots and delete button only; it neither notifies the listener nor ends a
     * running wait.
     */
    public void reset() {
        pincode = "";
        pinView.clearDots();
        deleteButton.setVisibility(INVISIBLE);
    }

    public void showEnterPincode() {
        description.setText(context.getString(R.string.enter_your_pincode));
    }

    public void showSuccessWait() {
        description.setText(context.getString(R.string.success_wait));
    }

    public void showWrongPincode() {
        description.setText(context.getString(R.string.wrong_pincode));
    }

    public void showEnterNewPincode() {
        description.setText(context.getString(R.string.enter_new_pincode));
    }

    public void showApproveNewPincode() {
        description.setText(context.getString(R.string.approve_new_pincode));
    }

    public void showPincodesNotMatch() {
        description.setText(context.getString(R.string.pincodes_not_match));
    }

    public void setOnPincodeEnteredListener(PincodeListener listener) {
        pincodeListener = listener;
    }
}
