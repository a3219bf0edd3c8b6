/*
 * Connects Welcome2Fragment to its inflated layout: the constructor finds the Numpad and the reset
 * view, failing if either is absent, and routes reset clicks through a debouncing listener to
 * onResetClicked. unbind undoes both and may run only once.
 */
package me.ibrahimsn.applock.ui.welcome.welcome2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.util.view.Numpad;

public class Welcome2Fragment_ViewBinding implements Unbinder {
  private Welcome2Fragment target;

  private View resetView;

  public Welcome2Fragment_ViewBinding(final Welcome2Fragment target, View source) {
    this.target = target;

    View view;
    target.numpad = Utils.findRequiredViewAsType(source, R.id.numpad, "field 'numpad'", Numpad.class);
    view = Utils.findRequiredView(source, R.id.reset, "method 'onResetClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Welcome2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching views already cleared.
    this.target = null;

    target.numpad = null;

    resetView.setOnClickListener(null);
    resetView = null;
  }
}
