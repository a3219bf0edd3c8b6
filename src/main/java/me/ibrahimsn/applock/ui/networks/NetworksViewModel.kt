/*
 * Loads Wi-Fi configurations, marked by the saved set of secure SSIDs, and exposes them as
 * LiveData. It also persists secure-flag changes and the service status to shared preferences. The
 * load runs once at construction on the io scheduler, with loading and error states posted to
 * fields from BaseViewModel. Every RxEvent on RxBus becomes a one-shot Unit on swipe.
 */
package me.ibrahimsn.applock.ui.networks

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lock.core.base.BaseViewModel
import app.lock.core.data.NetworkRepository
import app.lock.core.data.PreferenceStore
import app.lock.core.events.AppConstants
import app.lock.core.events.LiveEvent
import app.lock.core.events.RxBus
import app.lock.core.events.RxEvent
import app.lock.core.ui.networks.NetworksEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.ibrahimsn.applock.entity.WifiNetwork
import rx.app.extensions.subscribeObservable
import rx.app.extensions.subscribeSingle
import rx.app.extensions.withLoading

class NetworksViewModel(
    private val prefs: PreferenceStore,
    networkRepository: NetworkRepository
) : BaseViewModel<NetworksEvent>() {

    private val networksState = MutableLiveData<List<WifiNetwork>>()
    private val swipeState = LiveEvent<Unit>()

    /**
     * Both subscriptions are added to disposable, so they live as long as the view model and the
     * list is fetched only once per instance.
     */
    init {
        disposable.add(
            networkRepository.networkManager.getConfigs(prefs.secureNetworks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .withLoading(loadingState::postValue)
                .subscribeSingle(networksState::postValue, errorState::postValue)
        )

        disposable.add(
            RxBus.listen(RxEvent::class.java)
                .map { }
                .subscribeObservable(swipeState::postValue)
        )
    }

    override fun handleEvent(event: NetworksEvent) {
        when (event) {
            is NetworksEvent.SelectNetwork -> setNetworkState(event)
        }
    }

    /**
     * Adds the SSID to the saved set or removes it, then writes the set under
     * "smart-networks-list". If the SSID equals the stored "smart-networks-ssid", where a missing
     * value reads as "", it also updates the current-network flag and posts REFRESH. For example,
     * with "Home" stored, marking Home secure refreshes, while marking "Office" only writes the
     * set.
     */
    private fun setNetworkState(event: NetworksEvent.SelectNetwork) {
        val ssid = event.network.ssid
        val set = prefs.secureNetworks

        if (event.network.isSecure) {
            // Adding an SSID already present, or removing one that is absent, leaves the set
            // unchanged.
            set.add(ssid)
        } else {
            set.remove(ssid)
        }

        prefs.preferences.edit { putStringSet("smart-networks-list", set) }
        if ((prefs.preferences.getString("smart-networks-ssid", null) ?: "") == event.network.ssid) {
            prefs.setCurrentNetworkSecure(event.network.isSecure)
            RxBus.post(AppConstants.REFRESH)
        }
    }

    val networks: LiveData<List<WifiNetwork>>
        get() = networksState

    val swipe: LiveData<Unit>
        get() = swipeState

    var serviceStatus: Boolean
        get() = prefs.serviceStatus
        set(value) {
            // Uses apply(), which updates the in-memory preferences at once and writes to disk in
            // the background.
            prefs.preferences.edit().putBoolean("smart-networks-status", value).apply()
        }
}
