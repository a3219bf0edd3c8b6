/*
 * Binds the pattern lock screen's pattern view field and sends taps on its reset button to
 * onResetClicked, keeping that button so unbind can remove the listener. Unbind clears the field
 * and the listener, and a second call throws.
 */
package me.ibrahimsn.applock.ui.pattern;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.util.view.Pattern;

public class PatternLockActivity_ViewBinding implements Unbinder {
  private PatternLockActivity target;

  private View resetView;

  public PatternLockActivity_ViewBinding(final PatternLockActivity target, View source) {
    this.target = target;

    View view;
    target.pattern = Utils.findRequiredViewAsType(source, R.id.pattern, "field 'pattern'", Pattern.class);
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'onResetClicked'");
    resetView = view;
    // The debouncing listener filters rapid repeat taps, so a fast double tap does not reset
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PatternLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pattern = null;

    resetView.setOnClickListener(null);
    resetView = null;
  }
}
