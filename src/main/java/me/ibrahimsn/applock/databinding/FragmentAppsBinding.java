/*
 * Inflates the apps list layout, whose single view serves as both the root and the recyclerView
 * field, so the two fields always hold the same object.
 */
package me.ibrahimsn.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.ibrahimsn.applock.R;

/** View binding of layout/fragment_apps.xml, whose root is the list itself. */
public final class FragmentAppsBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    private FragmentAppsBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes yield layout params;
        // attaching happens by hand below, and only when asked.
        View root = inflater.inflate(R.layout.fragment_apps, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException; BaseBindingFragment always passes false.
        if (attachToParent) parent.addView(root);
        RecyclerView recyclerView = (RecyclerView) root;
        return new FragmentAppsBinding(recyclerView, recyclerView);
    }
}
