/*
 * Binds AccountFragment's views. It finds the description text view and wires the answer button to
 * onAnswerClicked through a listener that filters rapid repeated clicks. unbind undoes both and
 * may run only once.
 */
package me.ibrahimsn.applock.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  private View answerView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    target.tvAccountDesc = Utils.findRequiredViewAsType(source, R.id.tv_account_desc, "field 'tvAccountDesc'", TextView.class);
    // The button is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.bt_account_answer, "method 'onAnswerClicked'");
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.tvAccountDesc = null;

    answerView.setOnClickListener(null);
    answerView = null;
  }
}
