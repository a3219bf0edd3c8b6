/*
 * Attaches a drawer header holder's title field to its TextView in the row view, and detaches it
 * on unbind.
 */
package me.ibrahimsn.applock.ui.main.drawer;

import android.support.compat.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DrawerAdapter.HeaderViewHolder target;

  public DrawerAdapter$HeaderViewHolder_ViewBinding(DrawerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerAdapter.HeaderViewHolder target = this.target;
    // Because target is cleared just below, a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
