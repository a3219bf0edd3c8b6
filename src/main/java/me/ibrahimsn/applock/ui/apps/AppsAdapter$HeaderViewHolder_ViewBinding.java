/*
 * Connects a header row's layout, title and button to the holder's fields and later detaches them.
 * The constructor looks each view up by id in the row's root view and stores it on the holder.
 * unbind clears those fields and the stored holder, so each binding can be unbound only once.
 */
package me.ibrahimsn.applock.ui.apps;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class AppsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private AppsAdapter.HeaderViewHolder target;

    public AppsAdapter$HeaderViewHolder_ViewBinding(AppsAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.lyHeader = Utils.findRequiredViewAsType(source, R.id.ly_header, "field 'lyHeader'", LinearLayout.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvHeader'", TextView.class);
        target.btButton = Utils.findRequiredViewAsType(source, R.id.bt_button, "field 'btButton'", Button.class);
    }

    @Override
    public void unbind() {
        AppsAdapter.HeaderViewHolder target = this.target;
        // A second unbind throws here, because the first call already nulled the stored holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyHeader = null;
        target.tvHeader = null;
        target.btButton = null;
    }
}
