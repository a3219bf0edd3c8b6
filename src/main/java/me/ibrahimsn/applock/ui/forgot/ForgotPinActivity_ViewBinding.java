/*
 * Connects a ForgotPinActivity to its layout. The constructor binds the answer EditText to the
 * activity and routes debounced clicks on the reset and email buttons to the activity's handlers.
 * Both buttons are kept in fields so unbind can remove their listeners, and unbind throws if it
 * runs a second time.
 */
package me.ibrahimsn.applock.ui.forgot;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class ForgotPinActivity_ViewBinding implements Unbinder {
  private ForgotPinActivity target;

  private View viewReset;

  private View viewMailMe;

  public ForgotPinActivity_ViewBinding(final ForgotPinActivity target, View source) {
    this.target = target;

    View view;
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onResetClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email, "method 'onMailMeClicked'");
    viewMailMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMailMeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPinActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAnswer = null;

    // Detaching the listeners releases their captured reference to the activity.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewMailMe.setOnClickListener(null);
    viewMailMe = null;
  }
}
