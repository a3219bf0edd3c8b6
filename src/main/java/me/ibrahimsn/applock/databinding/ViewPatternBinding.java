/*
 * Binds an inflated pattern-entry view: bind resolves the Lock9View, a block view and a
 * description text by id, and returns a binding only when all three exist.
 */
package me.ibrahimsn.applock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.takwolf.android.lock9.Lock9View;
import me.ibrahimsn.applock.R;

/** View binding of layout view_pattern. */
public final class ViewPatternBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Lock9View lock9View;
  @NonNull public final View patternBlock;
  @NonNull public final TextView tvDesc;

  private ViewPatternBinding(@NonNull LinearLayout rootView, @NonNull Lock9View lock9View,
      @NonNull View patternBlock, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.lock9View = lock9View;
    this.patternBlock = patternBlock;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatternBinding bind(@NonNull View rootView) {
    // Lookups run in the order lock9View, patternBlock, tvDesc and stop at the first miss, whose
    // id stays in id; if only tvDesc is missing, the exception names tvDesc's resource.
    int id = R.id.lock9View;
    Lock9View lock9View = ViewBindings.findChildViewById(rootView, id);
    if (lock9View != null) {
      id = R.id.patternBlock;
      View patternBlock = ViewBindings.findChildViewById(rootView, id);
      if (patternBlock != null) {
        id = R.id.tvDesc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc != null) {
          return new ViewPatternBinding((LinearLayout) rootView, lock9View, patternBlock, tvDesc);
        }
      }
    }
    // getResourceName gives the full package:type/entry form, and that name is carried by a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
