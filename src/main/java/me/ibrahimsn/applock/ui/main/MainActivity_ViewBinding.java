/*
 * Binds MainActivity to its layout. The constructor finds the coordinator, drawer, toolbar, nested
 * drawer scroll view and drawer list by id and stores them on the activity, and unbind nulls them
 * again. No click listeners are set here, so unbind only clears fields.
 */
package me.ibrahimsn.applock.ui.main;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all five views.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedDrawer = Utils.findRequiredViewAsType(source, R.id.nested_drawer, "field 'nestedDrawer'", NestedScrollView.class);
    target.rvDrawer = Utils.findRequiredViewAsType(source, R.id.rv_drawer, "field 'rvDrawer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.nestedDrawer = null;
    target.rvDrawer = null;
  }
}
