/*
 * Inflates the setup layout and resolves, once, its two container views and the buttons held as
 * fields: four style buttons and two permission buttons. Every field is a direct findViewById
 * result, so a missing id leaves that field null instead of failing at inflation.
 */
package me.ibrahimsn.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import me.ibrahimsn.applock.R;

/** View binding of layout/activity_setup.xml. */
public final class ActivitySetupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout styles;
    public final Button stylePin4;
    public final Button stylePin6;
    public final Button stylePattern;
    public final Button styleKnock;
    public final LinearLayout permissions;
    public final Button usageAccess;
    public final Button overlay;

    private ActivitySetupBinding(View root) {
        // Unlike the other activity bindings here, this root must be a LinearLayout; otherwise the
        // cast throws ClassCastException.
        rootView = (LinearLayout) root;
        styles = root.findViewById(R.id.styles);
        stylePin4 = root.findViewById(R.id.stylePin4);
        stylePin6 = root.findViewById(R.id.stylePin6);
        stylePattern = root.findViewById(R.id.stylePattern);
        styleKnock = root.findViewById(R.id.styleKnock);
        permissions = root.findViewById(R.id.permissions);
        usageAccess = root.findViewById(R.id.usageAccess);
        overlay = root.findViewById(R.id.overlay);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySetupBinding inflate(LayoutInflater inflater) {
        // Passing no parent leaves the root's layout_ attributes unapplied until something adds
        // the root to a parent.
        return new ActivitySetupBinding(inflater.inflate(R.layout.activity_setup, null, false));
    }
}
