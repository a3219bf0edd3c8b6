/*
 * Binds the sign-in screen's numpad and forgot button onto a SignInActivity and sends
 * forgot-button clicks to onForgotButtonClicked through a debouncing listener. The button view is
 * kept so that unbind, which may run only once, can remove the listener and clear the activity's
 * fields.
 */
package me.ibrahimsn.applock.ui.signIn;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.util.view.Numpad;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View viewIbForgot;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.numpad = Utils.findRequiredViewAsType(source, R.id.numpad, "field 'numpad'", Numpad.class);
    view = Utils.findRequiredView(source, R.id.ibForgot, "field 'ibForgot' and method 'onForgotButtonClicked'");
    target.ibForgot = Utils.castView(view, R.id.ibForgot, "field 'ibForgot'", ImageButton.class);
    viewIbForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numpad = null;
    target.ibForgot = null;

    viewIbForgot.setOnClickListener(null);
    viewIbForgot = null;
  }
}
