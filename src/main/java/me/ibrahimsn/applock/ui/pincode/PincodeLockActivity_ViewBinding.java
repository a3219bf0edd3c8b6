/*
 * Binds the PIN lock screen's numpad field and sends taps on its reset button to onResetClick,
 * keeping that button so unbind can remove the listener. Unbind clears the field and the listener,
 * and a second call throws.
 */
package me.ibrahimsn.applock.ui.pincode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.util.view.Numpad;

public class PincodeLockActivity_ViewBinding implements Unbinder {
  private PincodeLockActivity target;

  private View resetView;

  public PincodeLockActivity_ViewBinding(final PincodeLockActivity target, View source) {
    this.target = target;

    View view;
    target.numpad = Utils.findRequiredViewAsType(source, R.id.numpad, "field 'numpad'", Numpad.class);
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'onResetClick'");
    resetView = view;
    // The debouncing listener filters rapid repeat taps, so a fast double tap does not reset
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    PincodeLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numpad = null;

    resetView.setOnClickListener(null);
    resetView = null;
  }
}
