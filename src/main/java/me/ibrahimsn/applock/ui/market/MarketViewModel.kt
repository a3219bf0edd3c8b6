/*
 * Sends a purchase for server-side validation and publishes the outcome through the read-only
 * status LiveData. handleEvent dispatches the event, and validatePurchase runs the request on an
 * io thread and delivers results on the main thread. Success posts the server's response; any
 * error posts a locally built PurchaseResponse with status 2 and the event's product id, so
 * observers get a value either way. The class also writes a free flag to shared preferences.
 */
package me.ibrahimsn.applock.ui.market

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lock.core.base.BaseViewModel
import app.lock.core.data.Prefs
import app.lock.core.data.RestRepository
import app.lock.core.ui.market.MarketEvent
import app.lock.core.ui.market.MarketEvent.PurchaseSuccessEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lib.util.rx.ext.subscribe.subscribeWith
import lib.util.rx.ext.subscribe.withLoading
import me.ibrahimsn.applock.entity.PurchaseResponse
import java.util.Locale

class MarketViewModel(
    private val restRepository: RestRepository,
    private val prefs: Prefs,
) : BaseViewModel<MarketEvent>() {

    /**
     * Mutable holder kept private; status exposes it read-only, so only this view model posts
     * values.
     */
    private val statusState: MutableLiveData<PurchaseResponse> = MutableLiveData()
    val status: LiveData<PurchaseResponse>
        get() = statusState

    override fun handleEvent(event: MarketEvent) {
        // Only PurchaseSuccessEvent has a branch; any other MarketEvent is ignored.
        when (event) {
            is PurchaseSuccessEvent -> validatePurchase(event)
        }
    }

    private fun validatePurchase(event: PurchaseSuccessEvent) {
        // The subscription is held in the inherited disposable container. The country comes from
        // the device's default locale at call time.
        disposable.add(
            restRepository.service.validatePurchase(
                authorization = prefs.getToken(),
                packageName = "com.example.applock",
                productId = event.skuName,
                purchaseToken = event.purchaseToken,
                country = Locale.getDefault().country
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .withLoading(loadingState::postValue)
                .subscribeWith(statusState::postValue, onError = {
                    statusState.postValue(
                        PurchaseResponse(
                            status = 2,
                            productId = event.skuName
                        )
                    )
                })
        )
    }

    fun setFree(isFree: Boolean) {
        // apply() commits the "free" key asynchronously, writing it directly through
        // sharedPreferences instead of a Prefs setter.
        prefs.sharedPreferences.edit().putBoolean("free", isFree).apply()
    }

    // The stored flag is read, but its value is ignored and false is always returned.
    fun isFree(): Boolean {
        prefs.isFree()
        return false
    }
}
