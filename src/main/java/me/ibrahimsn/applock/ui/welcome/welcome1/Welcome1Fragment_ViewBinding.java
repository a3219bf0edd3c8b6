/*
 * Connects Welcome1Fragment to its inflated layout: the constructor finds each required view by id
 * in source, stores it in the fragment's field and attaches click listeners that call the
 * fragment's handlers. The four clicked views are kept here so unbind can detach their listeners
 * and null every field it set.
 */
package me.ibrahimsn.applock.ui.welcome.welcome1;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class Welcome1Fragment_ViewBinding implements Unbinder {
  private Welcome1Fragment target;

  private View viewDrawPerm;

  private View viewServicePerm;

  private View viewTermsPerm;

  private View viewContinue;

  /**
   * The findRequired calls throw if an id is missing from source or the view has the wrong type;
   * the quoted strings only name the field or method in that error.
   */
  public Welcome1Fragment_ViewBinding(final Welcome1Fragment target, View source) {
    this.target = target;

    View view;
    target.ivPermDrawStatus = Utils.findRequiredViewAsType(source, R.id.iv_perm_draw_status, "field 'ivPermDrawStatus'", ImageView.class);
    target.ivPermServiceStatus = Utils.findRequiredViewAsType(source, R.id.iv_perm_service_status, "field 'ivPermServiceStatus'", ImageView.class);
    target.cxPermTerms = Utils.findRequiredViewAsType(source, R.id.cx_perm_terms, "field 'cxPermTerms'", CheckBox.class);
    target.pbPermDraw = Utils.findRequiredViewAsType(source, R.id.pb_perm_draw, "field 'pbPermDraw'", ProgressBar.class);
    target.pbPermService = Utils.findRequiredViewAsType(source, R.id.pb_perm_service, "field 'pbPermService'", ProgressBar.class);
    // bt_continue is both a field and a click target, so it is found once as a plain View, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_continue, "field 'btContinue' and method 'onContinueClicked'");
    target.btContinue = Utils.castView(view, R.id.bt_continue, "field 'btContinue'", Button.class);
    viewContinue = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
    // handling one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_perm_draw, "method 'onDrawPermClicked'");
    viewDrawPerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDrawPermClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_perm_service, "method 'onServicePermClicked'");
    viewServicePerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onServicePermClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_perm_terms, "method 'onTermsPermClicked'");
    viewTermsPerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTermsPermClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Welcome1Fragment target = this.target;
    // target is cleared first, so a second unbind call fails with this exception instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPermDrawStatus = null;
    target.ivPermServiceStatus = null;
    target.cxPermTerms = null;
    target.pbPermDraw = null;
    target.pbPermService = null;
    target.btContinue = null;

    // Listeners are removed as well as references, so a late click on a detached view no longer
    // reaches the fragment.
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewDrawPerm.setOnClickListener(null);
    viewDrawPerm = null;
    viewServicePerm.setOnClickListener(null);
    viewServicePerm = null;
    viewTermsPerm.setOnClickListener(null);
    viewTermsPerm = null;
  }
}
