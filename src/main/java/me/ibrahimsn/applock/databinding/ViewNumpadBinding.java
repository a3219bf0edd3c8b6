/*
 * Holds a numeric keypad's views: ten digit keys plus delete and OK keys, each a LinearLayout,
 * together with a KeyView and a description text. Unlike the knock and pattern bindings here, it
 * has no bind method. Views come in through the public constructor, whose @NonNull marks are
 * annotations only and check nothing at runtime.
 */
package me.ibrahimsn.applock.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import me.ibrahimsn.applock.view.KeyView;

/** View binding of layout view_numpad. */
public final class ViewNumpadBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final KeyView keyView;
  @NonNull public final LinearLayout num0;
  @NonNull public final LinearLayout num1;
  @NonNull public final LinearLayout num2;
  @NonNull public final LinearLayout num3;
  @NonNull public final LinearLayout num4;
  @NonNull public final LinearLayout num5;
  @NonNull public final LinearLayout num6;
  @NonNull public final LinearLayout num7;
  @NonNull public final LinearLayout num8;
  @NonNull public final LinearLayout num9;
  @NonNull public final LinearLayout numDelete;
  @NonNull public final LinearLayout numOk;
  @NonNull public final TextView tvDesc;

  /**
   * Twelve of the arguments are LinearLayouts in a row, num0 through num9 and then numDelete and
   * numOk; swapping any two still compiles and puts a key on the wrong field.
   */
  public ViewNumpadBinding(@NonNull LinearLayout rootView, @NonNull KeyView keyView,
      @NonNull LinearLayout num0, @NonNull LinearLayout num1, @NonNull LinearLayout num2,
      @NonNull LinearLayout num3, @NonNull LinearLayout num4, @NonNull LinearLayout num5,
      @NonNull LinearLayout num6, @NonNull LinearLayout num7, @NonNull LinearLayout num8,
      @NonNull LinearLayout num9, @NonNull LinearLayout numDelete, @NonNull LinearLayout numOk,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.keyView = keyView;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numDelete = numDelete;
    this.numOk = numOk;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
