/*
 * Defines the contract between the billing screen and its presenter. The Presenter interface takes
 * requests to connect, look up SKUs, launch a purchase, query history and consume a purchase. The
 * View interface receives each asynchronous result or failure back. In the presenter, connect has
 * to run first, because every other request is skipped until the billing connection is set up.
 */
package me.ibrahimsn.applock.ui.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

interface BillingMVP {

    interface View {

        void showSkuDetails(Integer responseCode, List<SkuDetails> skuDetails);

        void showPurchaseHistory(Integer responseCode, List<Purchase> purchaseHistory);

        void showPurchasedItems(List<Purchase> purchasedItems);

        void showPurchaseConsumed(String purchaseToken);

        void showPurchaseError();

        void showPurchaseCanceled();

        void showConnectionError(Integer responseCode);

        void showBillingReady();
        
    }

    interface Presenter {

        void connect(Activity activity);

        void querySkuDetails(List<String> skuList);

        void launchPurchaseFlow(String sku);

        void queryPurchases();

        void consumePurchase(Purchase purchase);

    }

}
