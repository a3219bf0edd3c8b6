/*
 * Wires the two text views of a times row to the GenericViewHolder fields, and clears them again
 * on unbind. Binding runs in the constructor, so both fields are set before onBindViewHolder reads
 * them.
 */
package me.ibrahimsn.applock.ui.times;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class TimesAdapter$GenericViewHolder_ViewBinding implements Unbinder {
  private TimesAdapter.GenericViewHolder target;

  public TimesAdapter$GenericViewHolder_ViewBinding(TimesAdapter.GenericViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row layout or
    // the view is not a TextView.
    target.tvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'tvTimeDate'", TextView.class);
    target.tvTimeTask = Utils.findRequiredViewAsType(source, R.id.tv_time_task, "field 'tvTimeTask'", TextView.class);
  }

  @Override
  public void unbind() {
    TimesAdapter.GenericViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.tvTimeDate = null;
    target.tvTimeTask = null;
  }
}
