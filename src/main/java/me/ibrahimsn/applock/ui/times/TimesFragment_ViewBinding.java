/*
 * Connects the fragment's layout to its fields and handlers. It looks up the scroll view, switch,
 * empty placeholder and list, sends switch changes to onServiceChanged, and sends add-button
 * clicks to onAddAlarmClicked. The switch and add views are kept, so unbind can detach both
 * listeners and null every field; unbind may run only once.
 */
package me.ibrahimsn.applock.ui.times;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class TimesFragment_ViewBinding implements Unbinder {
  private TimesFragment target;

  private View viewSwTimes;

  private View viewAdd;

  public TimesFragment_ViewBinding(final TimesFragment target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    // The switch is looked up once and then cast and kept, because it serves both as a field and
    // as a listener source.
    view = Utils.findRequiredView(source, R.id.sw_times, "field 'swTimes' and method 'onServiceChanged'");
    target.swTimes = Utils.castView(view, R.id.sw_times, "field 'swTimes'", Switch.class);
    viewSwTimes = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onServiceChanged(buttonView, isChecked);
      }
    });
    target.lyRecyclerEmpty = Utils.findRequiredViewAsType(source, R.id.ly_recycler_empty, "field 'lyRecyclerEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The add button has no field; viewAdd holds it only so its click listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddAlarmClicked'");
    viewAdd = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before clicking is re-enabled on
    // the main thread, so a fast double tap calls onAddAlarmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddAlarmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of touching nulled
    // views.
    this.target = null;

    target.nestedScrollView = null;
    target.swTimes = null;
    target.lyRecyclerEmpty = null;
    target.recyclerView = null;

    ((CompoundButton) viewSwTimes).setOnCheckedChangeListener(null);
    viewSwTimes = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
