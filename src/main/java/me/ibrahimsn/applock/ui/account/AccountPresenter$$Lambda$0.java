/*
 * Dialog input callback that carries a presenter, context and PrefHelper. When text is entered, it
 * hands the text and the dialog to AccountPresenter.validateInput, which either saves the name or
 * reports an error.
 */
package me.ibrahimsn.applock.ui.account;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import me.ibrahimsn.applock.util.helper.PrefHelper;

final class AccountPresenter$$Lambda$0 implements MaterialDialog.InputCallback {
  private final AccountPresenter presenter;

  private final Context context;

  private final PrefHelper prefHelper;

  AccountPresenter$$Lambda$0(AccountPresenter presenter, Context context, PrefHelper prefHelper) {
    this.presenter = presenter;
    this.context = context;
    this.prefHelper = prefHelper;
  }

  @Override
  public void onInput(MaterialDialog dialog, CharSequence input) {
    presenter.validateInput(context, prefHelper, dialog, input);
  }
}
