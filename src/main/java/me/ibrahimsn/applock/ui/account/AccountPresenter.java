/*
 * Shows a dialog for changing the user's name, then checks and saves the entered name through
 * PrefHelper. The view is notified of the outcome only while it is resumed. Pause and resume
 * toggle the viewActive flag.
 */
package me.ibrahimsn.applock.ui.account;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BasePresenter;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public class AccountPresenter extends BasePresenter implements AccountMVP.Presenter {

    /**
     * Starts true. Checked before every view callback, so a paused view gets no callbacks, while
     * saving still happens.
     */
    private Boolean viewActive = true;
    private final AccountMVP.View view;

    AccountPresenter(AccountMVP.View view) {
        super((LifecycleOwner) view);
        this.view = view;
    }

    @Override
    public void showInputDialog(Context context, PrefHelper prefHelper) {

        // The current user name is both the input hint and the prefilled text. Entered text goes
        // to validateInput.
        new MaterialDialog.Builder(context)
                .a(context.getString(R.string.md_title_change_name))
                .b(prefHelper.getNameDialogText())
                .h(ContextCompat.getColor(context, R.color.line_gray))
                .b(ContextCompat.getColor(context, R.color.icon_white))
                .d(ContextCompat.getColor(context, R.color.icon_white))
                .e(context.getString(android.R.string.cancel))
                .i(InputType.TYPE_CLASS_TEXT)
                .a(3, 30)
                .input(prefHelper.getUserName(), prefHelper.getUserName(), (dialog, input) -> validateInput(context, prefHelper, dialog, input))
                .c();

    }

    /**
     * An empty name gives the empty-name error. A length below 3 or above 30 characters gives the
     * length error; for example, "ab" fails and "Ali" is saved.
     */
    final void validateInput(Context context, PrefHelper prefHelper, MaterialDialog dialog, CharSequence input) {

        String name = input.toString();

        if (name.equals("")) {
            if (viewActive) {
                view.showError(context.getString(R.string.account_name_empty));
            }
        } else {
            if (name.length() < 3 || name.length() > 30) {
                if (viewActive) {
                    view.showError(context.getString(R.string.account_name_length));
                }
            } else {
                prefHelper.setUserName(name);
                if (viewActive) {
                    view.onNameSaved();
                }
            }
        }

    }

    @Override
    public void onViewPause() {
        viewActive = false;
    }

    @Override
    public void onViewResume() {
        viewActive = true;
    }

}
