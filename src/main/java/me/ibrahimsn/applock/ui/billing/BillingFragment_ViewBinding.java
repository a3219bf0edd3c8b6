/*
 * Connects a BillingFragment to its layout. The constructor looks up two price TextViews and two
 * purchase buttons in the source view, stores the texts on the fragment, and routes debounced
 * button clicks to the fragment's purchase handlers. The buttons are kept in fields so unbind can
 * detach their listeners later. Unbind may run only once, because a second call throws.
 */
package me.ibrahimsn.applock.ui.billing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.ibrahimsn.applock.R;

public class BillingFragment_ViewBinding implements Unbinder {
  private BillingFragment target;

  private View viewPurchasePro;

  private View viewPurchaseDonation;

  public BillingFragment_ViewBinding(final BillingFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has a different type, and
    // the quoted text names the field or method in the error.
    target.tvPricePro = Utils.findRequiredViewAsType(source, R.id.tv_price_pro, "field 'tvPricePro'", TextView.class);
    target.tvPriceDonation = Utils.findRequiredViewAsType(source, R.id.tv_price_donation, "field 'tvPriceDonation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_purchase_pro, "method 'onPurchaseProClicked'");
    viewPurchasePro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseProClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_purchase_donation, "method 'onPurchaseDonationClicked'");
    viewPurchaseDonation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseDonationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillingFragment target = this.target;
    // Clearing target first makes any repeated unbind fail fast instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPricePro = null;
    target.tvPriceDonation = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment.
    viewPurchasePro.setOnClickListener(null);
    viewPurchasePro = null;
    viewPurchaseDonation.setOnClickListener(null);
    viewPurchaseDonation = null;
  }
}
