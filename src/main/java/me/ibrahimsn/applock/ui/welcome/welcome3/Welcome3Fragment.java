/*
 * Third welcome page: the user picks a security question from a spinner and types an answer, and
 * both are saved through PrefHelper before the main screen opens. The spinner listener keeps
 * selectedQuestion in step with the selection, and onFinishClicked validates against it.
 * finishStep asks the activity to show the second page again.
 */
package me.ibrahimsn.applock.ui.welcome.welcome3;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.ui.welcome.WelcomeActivity;
import me.ibrahimsn.applock.ui.welcome.WelcomeView;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public class Welcome3Fragment extends BaseFragment implements AdapterView.OnItemSelectedListener, WelcomeView.View {

    @Inject
    PrefHelper prefHelper;

    @BindView(R.id.sp_question)
    Spinner spQuestion;

    @BindView(R.id.et_answer)
    EditText etAnswer;

    /**
     * Empty means no question is chosen, and onFinishClicked refuses to save in that state.
     */
    private String selectedQuestion = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // register this fragment to the welcome activity
        ((WelcomeActivity) getAppCompatActivity()).registerPageView(2, this);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getAppCompatActivity(),
                R.array.question_items, 2131492979);
        // Drop-down rows use the platform layout, while the closed spinner uses the layout passed
        // to createFromResource.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spQuestion.setAdapter(adapter);
        spQuestion.setOnItemSelectedListener(this);
    }

    @OnClick
    void onFinishClicked() {
        // The answer is stored lower-cased and trimmed, so any later comparison must normalise
        // input the same way; its length is measured after trimming.
        String answer = etAnswer.getText().toString().toLowerCase().trim();
        String message;
        if (selectedQuestion.equals("")) {
            message = getString(R.string.please_select_a_question);
        } else if ((answer.length() < 3) || (answer.length() > 30)) {
            message = getString(R.string.wrong_answer_length);
        } else {
            prefHelper.setSecretQuestion(selectedQuestion);
            prefHelper.setSecretAnswer(answer);
            ((WelcomeActivity) getAppCompatActivity()).openMain();
            message = getString(R.string.password_set);
        }
        // A toast appears on every path, whether an error or success.
        Toast.makeText(getAppCompatActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishStep() {
        ((WelcomeActivity) getAppCompatActivity()).returnToSecondPage();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        selectedQuestion = spQuestion.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        selectedQuestion = "";
    }

}
