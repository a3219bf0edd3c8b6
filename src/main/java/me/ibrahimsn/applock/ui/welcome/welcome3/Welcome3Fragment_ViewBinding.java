/*
 * Connects Welcome3Fragment to its layout: finds the question spinner and the answer field,
 * failing if either is absent, and sends debounced clicks on the finish button to onFinishClicked.
 * unbind clears the fields and the listener and throws if called a second time.
 */
package me.ibrahimsn.applock.ui.welcome.welcome3;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class Welcome3Fragment_ViewBinding implements Unbinder {
  private Welcome3Fragment target;

  private View finishView;

  public Welcome3Fragment_ViewBinding(final Welcome3Fragment target, View source) {
    this.target = target;

    View view;
    target.spQuestion = Utils.findRequiredViewAsType(source, R.id.sp_question, "field 'spQuestion'", Spinner.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onFinishClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Welcome3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means a repeated unbind fails fast rather than acting on
    // views already released.
    this.target = null;

    target.spQuestion = null;
    target.etAnswer = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
