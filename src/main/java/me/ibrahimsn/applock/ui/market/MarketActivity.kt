/*
 * Lets the user pick a pro item, a donation or both, shows their prices and starts the billing
 * flow for the choice. onCreate attaches callbacks to BillingManager that fill prices and react to
 * purchase history, success and errors. A purchase success is passed to MarketViewModel, whose
 * status and loading LiveData drive toasts and the purchase button. Both a history entry and a
 * validated purchase of the pro or combined SKU unlock pro the same way. viewModelFactory and
 * billingManager are lateinit, so they must be assigned before onCreate reads them.
 */
package me.ibrahimsn.applock.ui.market

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingFlowParams

import kotlinx.android.synthetic.main.activity_market.*

import lib.applock.core.base.BaseActivity
import lib.applock.core.billing.BillingManager
import lib.applock.core.event.EventBus
import lib.applock.core.event.ProPurchasedEvent
import lib.applock.core.ui.market.event.PurchaseSuccessEvent

import me.ibrahimsn.applock.R

class MarketActivity : BaseActivity() {
    override fun layoutRes(): Int = R.layout.activity_market

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: MarketViewModel

    /**
     * Index order matters: 0 is pro, 1 is donation, 2 is both; the callbacks and ClickListener
     * refer to SKUs only by these indexes.
     */
    val skuNames: List<String> = listOf("remove.ads", "support.us", "remove.ads.and.support")
    lateinit var billingManager: BillingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(MarketViewModel::class.java)

        // Action codes passed to ClickListener: 0 and 1 toggle a checkbox, 2 starts a purchase.
        lySkuPro.setOnClickListener(ClickListener(0, this))
        lySkuDonation.setOnClickListener(ClickListener(1, this))
        btPurchase.setOnClickListener(ClickListener(2, this))

        // Billing Callbacks
        billingManager.onSetupFinished = { ready ->
            if (!ready) {
                Toast.makeText(this, R.string.billing_setup_error, Toast.LENGTH_SHORT).show()
            }
        }

        billingManager.onSkuDetails = { skuDetailsMap ->
            skuDetailsMap.entries.forEach {
                when (it.key) {
                    // Only the first two SKUs have a price label, so the combined SKU matches no
                    // branch; a null SkuDetails leaves the label text null.
                    skuNames[0] -> tvPricePro.text = it.value?.price
                    skuNames[1] -> tvPriceDonation.text = it.value?.price
                }
            }
        }

        billingManager.onPurchaseHistory = { historyList ->
            for (history in historyList) {
                // Only pro or combined purchases unlock pro; donation-only entries are ignored,
                // and each matching entry publishes ProPurchasedEvent again.
                if (history.sku.equals(skuNames[0]) || history.sku.equals(skuNames[2])) {
                    viewModel.isFree = false
                    cbSkuPro.isChecked = false
                    EventBus.publish(ProPurchasedEvent)
                    tvPricePro.text = getString(R.string.billing_item_purchased)
                }
            }
        }

        // The ViewModel checks the purchase and reports the outcome through status, not here.
        billingManager.onPurchaseSuccess = { sku, purchaseToken ->
            Log.d("###", "Billing -> Purchase Success.")
            viewModel.handleEvent(PurchaseSuccessEvent(sku, purchaseToken))
        }

        billingManager.onError = {
            Toast.makeText(this, R.string.billing_error_occurred, Toast.LENGTH_SHORT).show()
            btPurchase.setLoading(false)
            btPurchase.setText(R.string.billing_purchase)
        }

        // ViewModel Callbacks
        viewModel.status.observe(this, Observer {
            (it)
                .takeIf { status -> status.status != 0 }
                ?.apply {
                    // A status of 0 makes takeIf return null, so the elvis branch shows the
                    // validation error; any non-zero status counts as success.
                    Toast.makeText(this@MarketActivity, R.string.billing_success, Toast.LENGTH_SHORT).show()

                    if (it.skuName.equals(skuNames[0]) || it.skuName.equals(skuNames[2])) {
                        viewModel.isFree = false
                        cbSkuPro.isChecked = false
                        EventBus.publish(ProPurchasedEvent)
                        tvPricePro.text = getString(R.string.billing_item_purchased)
                    }
                }
                ?: Toast.makeText(this, R.string.billing_validate_error, Toast.LENGTH_SHORT).show()
        })

        viewModel.loading.observe(this, Observer {
            // While loading is true the button shows the validating label and its loading state;
            // false restores the purchase label.
            btPurchase.setText(if (it) R.string.billing_validating else R.string.billing_purchase)
            btPurchase.setLoading(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the billing client connection opened by BillingManager when the screen is
        // destroyed.
        billingManager.billingClient.endConnection()
    }

    /**
     * Holds a plain Activity and casts it to MarketActivity in every branch, so it only works when
     * attached to this screen.
     */
    private class ClickListener(val action: Int, val activity: Activity) : View.OnClickListener {
        override fun onClick(item: View?) {
            when (action) {
                0 -> (activity as MarketActivity).let { it.cbSkuPro.isChecked = !it.cbSkuPro.isChecked }
                1 -> (activity as MarketActivity).let { it.cbSkuDonation.isChecked = !it.cbSkuDonation.isChecked }
                2 -> (activity as MarketActivity).let {
                    if (it.billingManager.isConnected) {
                        // The checkbox pair picks the SKU: pro only gives index 0, donation only
                        // gives 1, both give 2, and neither gives null, which shows the setup
                        // error toast.
                        val skuDetails = when {
                            it.cbSkuPro.isChecked && !it.cbSkuDonation.isChecked -> it.billingManager.skuDetailsMap[it.skuNames[0]]
                            it.cbSkuDonation.isChecked && !it.cbSkuPro.isChecked -> it.billingManager.skuDetailsMap[it.skuNames[1]]
                            it.cbSkuDonation.isChecked && it.cbSkuPro.isChecked -> it.billingManager.skuDetailsMap[it.skuNames[2]]
                            else -> null
                        }

                        // Once isFree is false, any choice that includes pro is refused, so a
                        // donation alone can still be bought.
                        skuDetails?.let { option ->
                            if (!it.viewModel.isFree && (
                                        option == it.billingManager.skuDetailsMap[it.skuNames[0]] ||
                                                option == it.billingManager.skuDetailsMap[it.skuNames[2]])
                            ) {
                                Toast.makeText(it, R.string.billing_you_have_already, Toast.LENGTH_SHORT).show()
                            } else {
                                it.btPurchase.setLoading(true)
                                it.btPurchase.setText(R.string.billing_purchasing)
                                // pendingSku is set before launching the flow so BillingManager
                                // knows which SKU the result belongs to.
                                it.billingManager.pendingSku = option.sku
                                val params = BillingFlowParams.newBuilder().setSkuDetails(option)
                                it.billingManager.billingClient.launchBillingFlow(it, params.build())
                            }
                        }
                            ?: Toast.makeText(it, R.string.billing_setup_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
