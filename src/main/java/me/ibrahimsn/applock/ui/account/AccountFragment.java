/*
 * Lets the user change the secret question and answer kept in AppSettings, each through a dialog
 * opened by tapping a view in the account layout. onViewCreated binds the purchase flag and wires
 * both click listeners. The question dialog passes the chosen entry's text to onQuestionSelected,
 * and the answer dialog passes the typed text to onAnswerEntered, which checks it before saving.
 * appSettings must hold an instance before onViewCreated runs, since every handler reads or writes
 * through it.
 */
package me.ibrahimsn.applock.ui.account;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.databinding.AccountBinding;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.ui.main.MainActivity;
import me.ibrahimsn.applock.util.AppSettings;

public class AccountFragment extends BaseFragment<AccountBinding, MainActivity> {

    /**
     * Member Variables
     */
    AppSettings appSettings;

    /**
     * Builds a text input dialog from the current secret answer in appSettings, and hands whatever
     * the user submits to onAnswerEntered.
     */
    private void showAnswerDialog(View view) {
        new MaterialDialog.Builder(getBaseActivity())
                .a(getString(R.string.account_answer_dialog))
                .i(getResources().getColor(R.color.colorBackgroundDark))
                .b(getResources().getColor(R.color.colorPrimaryText))
                .d(getResources().getColor(R.color.colorPrimaryText))
                .e(getString(android.R.string.cancel))
                .j(InputType.TYPE_CLASS_TEXT)
                .a(3, 30)
                .a(appSettings.getSecretAnswer(), appSettings.getSecretAnswer(), this::onAnswerEntered)
                .c();
    }

    /**
     * Saves the tapped entry's text rather than its index, so the stored question is the literal
     * string from the secret_questions array; dialog, view and which are not used.
     */
    private void onQuestionSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        appSettings.setSecretQuestion(text.toString());
        Toast.makeText(getBaseActivity(), R.string.account_question_snack_changed, Toast.LENGTH_SHORT).show();
    }

    /**
     * The checks run in order: empty text first, then a length outside 3 to 30 inclusive, and only
     * otherwise is the answer saved. For example "ab" (length 2) shows the character warning and
     * keeps the old answer, while "abc" is saved; each outcome has its own toast.
     */
    private void onAnswerEntered(MaterialDialog dialog, CharSequence input) {
        String answer = input.toString();

        if (answer.equals("")) {
            Toast.makeText(getBaseActivity(), R.string.account_answer_snack_empty, Toast.LENGTH_SHORT).show();
        } else if (answer.length() < 3 || answer.length() > 30) {
            Toast.makeText(getBaseActivity(), R.string.account_answer_snack_character, Toast.LENGTH_SHORT).show();
        } else {
            appSettings.setSecretAnswer(answer);
            Toast.makeText(getBaseActivity(), R.string.account_answer_snack_changed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists the entries of R.array.secret_questions, and a tap calls onQuestionSelected with that
     * entry's text.
     */
    private void showQuestionDialog(View view) {
        new MaterialDialog.Builder(getBaseActivity())
                .a(R.string.account_question_dialog)
                .i(getResources().getColor(R.color.colorBackgroundDark))
                .b(getResources().getColor(R.color.colorPrimaryText))
                .d(getResources().getColor(R.color.colorPrimaryText))
                .h(android.R.string.cancel)
                .e(R.array.secret_questions)
                .a(this::onQuestionSelected)
                .c();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The purchased flag is read once here, so a later purchase is not shown until the view is
        // created again.
        getBinding().setPurchased(appSettings.isPurchased());
        getBinding().questionView.setOnClickListener(this::showQuestionDialog);
        getBinding().answerView.setOnClickListener(this::showAnswerDialog);
    }
}
