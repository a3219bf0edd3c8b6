/*
 * Holds one app row's views, an icon, a name text and a SwitchIconView, under a RelativeLayout
 * root.
 */
package me.ibrahimsn.applock.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.zagum.switchicon.SwitchIconView;

/** View binding of layout/item_app.xml (AppListAdapter looks its views up itself). */
public final class ItemAppBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView icon;
    public final SwitchIconView appLockSwitcher;
    public final TextView name;

    /**
     * No lookup happens here: every view comes from the caller and is stored unchecked, so a field
     * is only as valid as the view passed in.
     */
    public ItemAppBinding(RelativeLayout rootView, ImageView icon, SwitchIconView appLockSwitcher,
                          TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.appLockSwitcher = appLockSwitcher;
        this.name = name;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
