/*
 * Second welcome page: the user types a PIN on the Numpad twice, and only when both entries match
 * is it saved through PrefHelper and the activity moved to the third page. enteredPin is the only
 * state: empty means the first entry is awaited, non-empty means a confirmation is awaited. The
 * Numpad reports each finished PIN to onPincodeEntered, while the reset view and the activity's
 * finishStep both bring the page back to the empty state.
 */
package me.ibrahimsn.applock.ui.welcome.welcome2;

import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.ui.welcome.WelcomeActivity;
import me.ibrahimsn.applock.ui.welcome.WelcomeView;
import me.ibrahimsn.applock.util.helper.FeedbackHelper;
import me.ibrahimsn.applock.util.helper.PrefHelper;
import me.ibrahimsn.applock.util.view.Numpad;

public class Welcome2Fragment extends BaseFragment implements WelcomeView.View, Numpad.OnPincodeEnteredListener {

    @Inject
    PrefHelper prefHelper;

    @Inject
    FeedbackHelper feedbackHelper;

    @BindView(R.id.numpad)
    Numpad numpad;

    /**
     * Holds the first PIN until it is confirmed; it is cleared after success and on every reset,
     * so a stale value never carries into a new attempt.
     */
    private String enteredPin = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // register this fragment to the welcome activity
        ((WelcomeActivity) getAppCompatActivity()).registerPageView(1, this);

        numpad.showEnterPincode();
        numpad.setOnPincodeEnteredListener(this);
    }

    @Override
    public void onPincodeEntered(String pincode) {
        if (!enteredPin.equals("")) {
            if (pincode.equals(enteredPin)) { // Success
                numpad.showSuccess();
                prefHelper.setLockPincode(pincode);
                // Cleared before leaving, so a later finishStep on this page sees the first-entry
                // state again.
                enteredPin = "";

                // show third page
                ((WelcomeActivity) getAppCompatActivity()).showThirdPage();

            } else { // Wrong password
                // A mismatch keeps enteredPin, so the next PIN is checked against the same first
                // entry; e.g. 1234 then 1235 leaves 1234 waiting for another try.
                numpad.showWrongPincode();
                if (prefHelper.isVibrateWrong()) {
                    feedbackHelper.vibrate();
                }
                numpad.clearPincode();
            }

        } else { // Password not entered once
            enteredPin = pincode;
            numpad.showConfirmPincode();
        }
    }

    @Override
    public void onPinUpdated(String pin) {

    }

    @Override
    public void finishStep() {
        // From the first entry, finishStep closes the whole activity; from the confirmation it
        // only restarts this page.
        if (enteredPin.equals(""))
            getAppCompatActivity().finish();
        else {
            numpad.clearPincode();
            enteredPin = "";
            numpad.showEnterPincode();
        }
    }

    /**
     * Wired to the reset view by Welcome2Fragment_ViewBinding rather than by an id given here.
     */
    @OnClick
    void onResetClicked() {
        numpad.clearPincode();
        enteredPin = "";
        numpad.showEnterPincode();
    }

}
