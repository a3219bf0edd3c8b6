/*
 * Connects the apps screen's layout to the fragment. Six required views are looked up by id and
 * assigned to fragment fields, and two buttons get click listeners that call the fragment's
 * accessibility and auto-start handlers. unbind reverses both steps, nulling the fields and
 * removing the listeners, and it may run only once per binding.
 */
package me.ibrahimsn.applock.ui.apps;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class AppsFragment_ViewBinding implements Unbinder {
    private AppsFragment fragment;

    /**
     * Kept so unbind can detach the listeners, because the fragment holds no reference to these
     * buttons.
     */
    private View accessibilityView;
    private View autoStartView;

    public AppsFragment_ViewBinding(AppsFragment fragment, View source) {
        this.fragment = fragment;

        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
        fragment.cvNotifyAccessibility = Utils.findRequiredViewAsType(source, R.id.cv_notify_accessibility, "field 'cvNotifyAccessibility'", CardView.class);
        fragment.cvNotifyAutoStart = Utils.findRequiredViewAsType(source, R.id.cv_notify_auto_start, "field 'cvNotifyAutoStart'", CardView.class);

        // The button is looked up as a plain View because only its click is used; the string names
        // the handler that needs this view.
        accessibilityView = Utils.findRequiredView(source, R.id.bt_action_accessibility, "method 'onAccessibilityClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls the
        // handler once.
        accessibilityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onAccessibilityClicked();
            }
        });
        autoStartView = Utils.findRequiredView(source, R.id.bt_action_auto_start, "method 'onAutoStartClicked'");
        autoStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onAutoStartClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AppsFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.swipeRefreshLayout = null;
        target.nestedScrollView = null;
        target.recyclerView = null;
        target.lyEmpty = null;
        target.cvNotifyAccessibility = null;
        target.cvNotifyAutoStart = null;

        // Removing the listener breaks the link from the button back to the fragment once the
        // bindings are cleared.
        accessibilityView.setOnClickListener(null);
        accessibilityView = null;
        autoStartView.setOnClickListener(null);
        autoStartView = null;
    }
}
