/*
 * Looks up the four child views of a drawer item row and stores them in the item holder's fields,
 * then clears them and the holder reference on unbind.
 */
package me.ibrahimsn.applock.ui.main.drawer;

import android.support.compat.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DrawerAdapter.ItemViewHolder target;

  public DrawerAdapter$ItemViewHolder_ViewBinding(DrawerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of the wrong type, so a row layout lacking any
    // of these four ids fails when the holder is built.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, me.ibrahimsn.applock.R.id.status, "field 'ivStatus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, me.ibrahimsn.applock.R.id.description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind call throw instead of
    // repeating the work.
    this.target = null;

    target.ivIcon = null;
    target.ivStatus = null;
    target.tvTitle = null;
    target.tvDescription = null;
  }
}
