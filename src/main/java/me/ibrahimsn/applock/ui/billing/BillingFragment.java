/*
 * Runs a one-product in-app purchase for the "remove.ads" SKU and shows its state on the billing
 * screen. onViewCreated registers observers on BillingViewModel's LiveData, builds a BillingClient
 * whose purchase listener forwards results to the view model, and starts the connection. A
 * successful connection triggers SKU detail and purchase history queries, and their results update
 * the price text. A matching purchase, whether new or from history, is recorded in AppSettings and
 * ads are hidden through the activity's ad manager. The view model is created in onCreateView, and
 * its connection is ended in onDestroyView.
 */
package me.ibrahimsn.applock.ui.billing;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.databinding.BillingBinding;
import me.ibrahimsn.applock.di.viewmodel.ViewModelFactory;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.ui.main.MainActivity;
import me.ibrahimsn.applock.util.AppSettings;

public class BillingFragment extends BaseFragment<BillingBinding, MainActivity> {

    /**
     * Member Variables
     */
    AppSettings appSettings;

    ViewModelFactory viewModelFactory;

    private BillingViewModel viewModel;
    private BillingClient billingClient;
    /**
     * Index 0 is the single purchasable item, and every handler reads it, so it must be filled in
     * onViewCreated before any of them runs.
     */
    private final List<String> skus = new ArrayList<>();

    /**
     * BillingClient calls this after a purchase flow. On OK with a non-null list, each purchase
     * goes to viewModel.handlePurchase. Any other response code, including a user cancellation, or
     * a null list shows the generic error toast.
     */
    private void onPurchasesUpdated(int responseCode, List purchases) {
        if (responseCode == BillingClient.BillingResponse.OK
                && purchases != null) {
            for (Object purchase : purchases) {
                viewModel.handlePurchase((Purchase) purchase);
            }
        } else {
            // Handle any other error codes.
            Log.d("#####", "Purchase Service: Error purchasing item!");
            Toast.makeText(getBaseActivity(), getString(R.string.billing_error_occurred), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the Play purchase flow for skus[0] as a one-time in-app product, but only while
     * AppSettings has no purchase recorded; otherwise it just tells the user.
     */
    private void onPurchaseClicked(View view) {
        if (!appSettings.isPurchased()) {
            BillingFlowParams mParams = BillingFlowParams.newBuilder()
                    .setSku(skus.get(0))
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.launchBillingFlow(getBaseActivity(), mParams);
        } else {
            Toast.makeText(getBaseActivity(), getString(R.string.billing_you_have_already), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Null means the LiveData holds no value yet, and false is ignored; only true shows the error.
     */
    private void onPurchaseFailed(Boolean failed) {
        if (failed != null) {
            if (failed) {
                Log.d("#####", "Purchase Service: Error purchasing item!");
                Toast.makeText(getBaseActivity(), getString(R.string.billing_error_occurred), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Any non-null SKU shows the success toast. Only one equal to skus[0] unlocks: the price text
     * is replaced, the purchase is persisted, and ads are hidden when an ad manager exists.
     */
    private void onPurchaseSuccess(String sku) {
        if (sku != null) {
            Toast.makeText(getBaseActivity(), getString(R.string.billing_success), Toast.LENGTH_LONG).show();
            if (sku.equals(skus.get(0))) {
                getBinding().setPriceText(getString(R.string.billing_item_purchased));
                appSettings.markPurchased();
                if (getBaseActivity().getAdManager() != null) {
                    getBaseActivity().getAdManager().hideAds();
                }
            }
        }
    }

    /**
     * Owned purchases follow the same unlock path as onPurchaseSuccess, without a toast, so an
     * item bought earlier is recognised once history loads.
     */
    private void onPurchaseHistoryLoaded(List purchases) {
        if (purchases != null) {
            Log.d("#####", "Purchase Service: Loaded Purchase History!");
            for (Object purchase : purchases) {
                if (((Purchase) purchase).getSku().equals(skus.get(0))) {
                    getBinding().setPriceText(getString(R.string.billing_item_purchased));
                    appSettings.markPurchased();
                    if (getBaseActivity().getAdManager() != null) {
                        getBaseActivity().getAdManager().hideAds();
                    }
                }
            }
        }
    }

    /**
     * Null is ignored. True starts the SKU detail and purchase history queries, whose results
     * arrive through the observers registered in onViewCreated; false shows a setup error toast.
     */
    private void onConnectionResult(Boolean result) {
        if (result != null) {
            if (result) {
                Log.d("#####", "Purchase Service: Service connected successfully!");
                viewModel.querySkuDetails(skus);
                viewModel.queryPurchaseHistory();
            } else {
                Log.d("#####", "Purchase Service: An error occurred while connecting purchase service!");
                Toast.makeText(getBaseActivity(), getString(R.string.billing_setup_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the store's formatted price for the matching SKU. onPurchaseHistoryLoaded and
     * onPurchaseSuccess also set this text, so whichever runs last decides what is shown.
     */
    private void onSkuDetailsLoaded(List skuDetailsList) {
        if (skuDetailsList != null) {
            Log.d("#####", "Purchase Service: Loaded Sku Details");
            for (Object skuDetails : skuDetailsList) {
                if (((SkuDetails) skuDetails).getSku().equals(skus.get(0))) {
                    getBinding().setPriceText(((SkuDetails) skuDetails).getPrice());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is created before the base view is inflated, so it already exists when
        // onViewCreated registers observers and starts the connection.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BillingViewModel.class);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the billing connection when the view goes away, because the client it was started
        // with is rebuilt in each onViewCreated.
        viewModel.endConnection();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_billing;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This must run before any observer can fire or a click can happen, since every callback
        // compares against skus.get(0).
        skus.add("remove.ads");

        // The fragment is the lifecycle owner, so the callbacks stop once it is destroyed.
        viewModel.getConnectionStatus().observe(this, this::onConnectionResult);
        viewModel.getSkuDetails().observe(this, this::onSkuDetailsLoaded);
        viewModel.getPurchaseHistory().observe(this, this::onPurchaseHistoryLoaded);
        viewModel.getPurchasedSku().observe(this, this::onPurchaseSuccess);
        viewModel.getPurchaseError().observe(this, this::onPurchaseFailed);

        // This listener receives the results of the launchBillingFlow calls made in
        // onPurchaseClicked.
        billingClient = BillingClient.newBuilder(getBaseActivity())
                .setListener(this::onPurchasesUpdated)
                .build();

        viewModel.startConnection(billingClient);

        getBinding().purchaseView.setOnClickListener(this::onPurchaseClicked);
    }
}
