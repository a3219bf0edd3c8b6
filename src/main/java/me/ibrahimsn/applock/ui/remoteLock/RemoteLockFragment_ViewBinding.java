/*
 * Binds the remote-lock screen's views onto a RemoteLockFragment and routes their events to the
 * fragment's handler methods. The constructor looks up each required view in the given source
 * hierarchy and assigns the switch, card and text views to the fragment's fields. It also attaches
 * one checked-change listener and three click listeners. It keeps its own references to the four
 * views that got listeners so unbind can detach them later. unbind may run only once; it nulls the
 * fragment's fields and removes every listener so the fragment no longer holds the views.
 */
package me.ibrahimsn.applock.ui.remoteLock;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class RemoteLockFragment_ViewBinding implements Unbinder {
  private RemoteLockFragment target;

  /**
   * These four view references exist only so unbind can remove the listeners that the constructor
   * attached.
   */
  private View viewSwRemoteLock;

  private View viewCommandLockAll;

  private View viewCommandStartLocker;

  private View viewCommandStopLocker;

  public RemoteLockFragment_ViewBinding(final RemoteLockFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the swRemoteLock field and the onServiceChanged listener; the
    // description string goes into the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.swRemoteLock, "field 'swRemoteLock' and method 'onServiceChanged'");
    target.swRemoteLock = Utils.castView(view, R.id.swRemoteLock, "field 'swRemoteLock'", Switch.class);
    viewSwRemoteLock = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onServiceChanged(buttonView, isChecked);
      }
    });
    target.cvPermissionDesc = Utils.findRequiredViewAsType(source, R.id.cvPermissionDesc, "field 'cvPermissionDesc'", CardView.class);
    target.tvCommandLockAll = Utils.findRequiredViewAsType(source, R.id.tvCommandLockAll, "field 'tvCommandLockAll'", TextView.class);
    target.tvCommandStartLocker = Utils.findRequiredViewAsType(source, R.id.tvCommandStartLocker, "field 'tvCommandStartLocker'", TextView.class);
    target.tvCommandStopLocker = Utils.findRequiredViewAsType(source, R.id.tvCommandStopLocker, "field 'tvCommandStopLocker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCommandLockAll, "method 'onCommandLockAllClicked'");
    viewCommandLockAll = view;
    // A debouncing listener drops a click that comes in while an earlier one is still being
    // handled, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommandLockAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCommandStartLocker, "method 'onCommandStartLockerClicked'");
    viewCommandStartLocker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommandStartLockerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCommandStopLocker, "method 'onCommandStopLockerClicked'");
    viewCommandStopLocker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommandStopLockerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemoteLockFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swRemoteLock = null;
    target.cvPermissionDesc = null;
    target.tvCommandLockAll = null;
    target.tvCommandStartLocker = null;
    target.tvCommandStopLocker = null;

    ((CompoundButton) viewSwRemoteLock).setOnCheckedChangeListener(null);
    viewSwRemoteLock = null;
    viewCommandLockAll.setOnClickListener(null);
    viewCommandLockAll = null;
    viewCommandStartLocker.setOnClickListener(null);
    viewCommandStartLocker = null;
    viewCommandStopLocker.setOnClickListener(null);
    viewCommandStopLocker = null;
  }
}
