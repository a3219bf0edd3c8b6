/*
 * Both constructor arguments are TextViews and are stored as given; for this layout, whose root is
 * the title, they are the same view.
 */
package me.ibrahimsn.applock.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/item_title.xml, whose root is the title itself. */
public final class ItemTitleBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView title;

    public ItemTitleBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
