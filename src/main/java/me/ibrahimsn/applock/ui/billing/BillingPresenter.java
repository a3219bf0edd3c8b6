/*
 * Drives in-app billing for the billing screen. Connect builds a BillingClient for the activity
 * and starts its connection, and the connection listener sets isConnected, which every request
 * checks before calling the client. Results arrive asynchronously through lambdas that forward to
 * the package-private response methods, and those pass results to the View only while isResumed is
 * true. Purchase outcomes from the client's listener reach onPurchasesUpdated, which sorts them
 * into items, cancel or error.
 */
package me.ibrahimsn.applock.ui.billing;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

import me.ibrahimsn.applock.base.BasePresenter;

public class BillingPresenter extends BasePresenter
        implements BillingMVP.Presenter {

    private final BillingMVP.View view;
    private BillingClient billingClient;
    private Activity activity;

    /**
     * Starts true so results that arrive before the first pause are shown. While it is false,
     * every callback drops its result rather than queuing it.
     */
    private Boolean isResumed = true;
    /**
     * Requests made before setup finishes or after a disconnect are skipped, and the View gets no
     * callback for them.
     */
    private Boolean isConnected = false;

    BillingPresenter(BillingMVP.View view) {
        // The View must also be a LifecycleOwner, or this cast throws ClassCastException.
        super((LifecycleOwner) view);
        this.view = view;
    }

    @Override
    public void onViewResume() {
        isResumed = true;
    }

    @Override
    public void onViewPause() {
        isResumed = false;
    }

    @Override
    public void queryPurchases() {
        if (isConnected) {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
                    (responseCode, purchasesList) ->
                            onPurchaseHistoryResponse(responseCode, purchasesList));
        }
    }

    final void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
        if (isResumed)
            view.showPurchaseHistory(responseCode, purchasesList);
    }

    @Override
    public void connect(Activity activity) {
        this.activity = activity;

        billingClient = BillingClient.newBuilder(activity).setListener(
                (responseCode, purchases) ->
                        onPurchasesUpdated(responseCode, purchases)
        ).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                isConnected = false;
                if (isResumed)
                    view.showConnectionError(BillingClient.BillingResponse.SERVICE_DISCONNECTED);
            }

            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                // Any setup response code marks the client as connected, and that same code is
                // passed on to the View.
                isConnected = true;
                if (isResumed)
                    view.showConnectionError(billingResponseCode);
            }
        });
    }

    @Override
    public void consumePurchase(Purchase purchase) {
        if (isConnected) {
            billingClient.consumeAsync(purchase.b(),
                    (responseCode, outToken) ->
                            onConsumeResponse(purchase, responseCode, outToken));
        }
    }

    final void onConsumeResponse(Purchase purchase, int responseCode,
                                 String token) {
        // An OK code reports the consumed purchase, and any other code shows a generic error. Both
        // outcomes are dropped while the view is paused.
        if (responseCode == BillingClient.BillingResponse.OK &&
                isResumed)
            view.showPurchaseConsumed(purchase.a());
        else if (isResumed)
            view.showPurchaseError();
    }

    @Override
    public void launchPurchaseFlow(String sku) {
        if (isConnected) {
            // Uses the activity saved by connect. The outcome of the purchase comes back later
            // through onPurchasesUpdated.
            BillingFlowParams flowParams = BillingFlowParams.h()
                    .a(sku).b(BillingClient.SkuType.INAPP)
                    .a();

            billingClient.launchBillingFlow(activity, flowParams);
        }
    }

    @Override
    public void querySkuDetails(List<String> skuList) {
        if (isConnected) {
            // All SKUs are queried as in-app products, and the results come back through
            // onSkuDetailsResponse.
            SkuDetailsParams.Builder params = SkuDetailsParams.c();
            params.setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP);

            billingClient.querySkuDetailsAsync(params.build(),
                    (responseCode, skuDetailsList) ->
                            onSkuDetailsResponse(responseCode, skuDetailsList));
        }
    }

    final void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
        if (isResumed)
            view.showSkuDetails(responseCode, skuDetailsList);
    }


    final void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Example: OK with a null list falls through to the error branch, as does any code other
        // than OK or USER_CANCELED.
        if (responseCode == BillingClient.BillingResponse.OK
                && purchases != null) {
            if (isResumed)
                view.showPurchasedItems(purchases);
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            if (isResumed)
                view.showPurchaseCanceled();
        } else {
            if (isResumed)
                view.showPurchaseError();
        }
    }

}
