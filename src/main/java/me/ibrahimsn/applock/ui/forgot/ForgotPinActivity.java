/*
 * Lets a user who forgot the PIN reset it by answering the stored security question, or send an
 * email asking for help. The question is shown as the hint of the answer field. On reset, the
 * typed answer is normalized and checked through AppPreferences. A match sets the PIN to "0000"
 * and closes the screen. A mismatch shows an error and clears the field so the user can try again.
 */
package me.ibrahimsn.applock.ui.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import javax.inject.Inject;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseActivity;
import me.ibrahimsn.applock.databinding.ActivityForgotPinBinding;
import me.ibrahimsn.applock.util.helper.AppPreferences;

public class ForgotPinActivity extends BaseActivity<ActivityForgotPinBinding> implements ForgotPinView {

    @Inject AppPreferences prefs;

    private ActivityForgotPinBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        // Passes this activity to the layout as its view variable so the layout can reach the
        // click handlers below.
        binding.setView(this);

        binding.answerInput.setHint(prefs.getSecurityQuestion());
    }

    @Override
    public void onMailMeClicked(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_EMAIL, new String[]{"jane.doe@mail.example"});
        send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_email_subject_forget));

        // The message/rfc822 type narrows the chooser to apps that send email messages.
        send.setType("message/rfc822");

        startActivity(Intent.createChooser(send, getString(R.string.send_email_chooser)));
    }

    @Override
    public void onResetClicked(View view) {
        // Trimming and lower-casing mean " Blue " is checked as "blue", so case and surrounding
        // spaces in the typed answer don't matter.
        String answer = binding.answerInput.getText().toString().trim().toLowerCase();

        if (prefs.checkSecurityAnswer(answer)) {
            // The PIN is reset to the fixed value "0000" rather than one the user chooses, and
            // finish() returns to the previous screen.
            prefs.setPin("0000");
            Toast.makeText(this, getString(R.string.forget_resetted), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, getString(R.string.forget_wrong_answer), Toast.LENGTH_SHORT).show();
            // The field is cleared so the next attempt starts empty.
            binding.answerInput.setText("");
        }
    }
}
