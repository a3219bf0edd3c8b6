/*
 * Binds a locked-app row's label, description, icon and lock switch to the holder's fields by view
 * id, and unbind releases them again. Each lookup is required, so a row layout missing any of
 * these ids fails at binding time rather than leaving a null field to fail later.
 */
package me.ibrahimsn.applock.ui.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.zagum.switchicon.SwitchIconView;

import me.ibrahimsn.applock.R;

public class AppsAdapter$LockedViewHolder_ViewBinding implements Unbinder {
    private AppsAdapter.LockedViewHolder target;

    public AppsAdapter$LockedViewHolder_ViewBinding(AppsAdapter.LockedViewHolder target, View source) {
        this.target = target;

        target.tvAppLabel = Utils.findRequiredViewAsType(source, R.id.tv_app_label, "field 'tvAppLabel'", TextView.class);
        target.tvAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
        target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivAppIcon'", ImageView.class);
        target.sivLock = Utils.findRequiredViewAsType(source, R.id.siv_lock, "field 'sivLock'", SwitchIconView.class);
    }

    @Override
    public void unbind() {
        AppsAdapter.LockedViewHolder target = this.target;
        // Clearing the stored holder before its fields makes any further unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppLabel = null;
        target.tvAppDesc = null;
        target.ivAppIcon = null;
        target.sivLock = null;
    }
}
