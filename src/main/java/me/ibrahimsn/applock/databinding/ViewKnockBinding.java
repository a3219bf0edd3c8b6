/*
 * Binds an already inflated knock-code view: bind finds four knock views and a description text
 * under the given root, and fails fast if any is absent, so every field of a built binding is
 * non-null.
 */
package me.ibrahimsn.applock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.ibrahimsn.applock.R;

/** View binding of layout view_knock. */
public final class ViewKnockBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final View knock0;
  @NonNull public final View knock1;
  @NonNull public final View knock2;
  @NonNull public final View knock3;
  @NonNull public final TextView tvDesc;

  private ViewKnockBinding(@NonNull LinearLayout rootView, @NonNull View knock0,
      @NonNull View knock1, @NonNull View knock2, @NonNull View knock3,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.knock0 = knock0;
    this.knock1 = knock1;
    this.knock2 = knock2;
    this.knock3 = knock3;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKnockBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a failed lookup it names the first missing view.
    // For example, with knock0 and knock1 present but knock2 absent, the message ends in the
    // resource name of knock2.
    int id = R.id.knock0;
    // findChildViewById searches only the root's descendants, never the root itself, and returns
    // null for every id when the root is not a ViewGroup.
    View knock0 = ViewBindings.findChildViewById(rootView, id);
    if (knock0 != null) {
      id = R.id.knock1;
      View knock1 = ViewBindings.findChildViewById(rootView, id);
      if (knock1 != null) {
        id = R.id.knock2;
        View knock2 = ViewBindings.findChildViewById(rootView, id);
        if (knock2 != null) {
          id = R.id.knock3;
          View knock3 = ViewBindings.findChildViewById(rootView, id);
          if (knock3 != null) {
            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc != null) {
              // The root must be a LinearLayout, or this cast throws ClassCastException even
              // though all the views were found.
              return new ViewKnockBinding((LinearLayout) rootView, knock0, knock1, knock2, knock3,
                  tvDesc);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
