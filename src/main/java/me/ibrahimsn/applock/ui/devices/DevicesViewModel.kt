/*
 * Loads the bonded Bluetooth devices once, marking each with the saved trusted addresses, and
 * keeps the trusted list and the service switch in preferences. The init block runs the load on an
 * IO thread and relays SwipeEvent from RxBus, and both subscriptions are added to the inherited
 * disposable. A DeviceChanged event adds the device's address to the stored set or removes it.
 * When that device is the one currently connected, it also updates the connected-trusted flag and
 * posts DeviceStateChanged.
 */
package me.ibrahimsn.applock.ui.devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lock.common.base.BaseViewModel
import app.lock.common.data.DeviceRepository
import app.lock.common.data.PreferenceStore
import app.lock.common.device.BondedDevicesOnSubscribe
import app.lock.common.events.DeviceStateChanged
import app.lock.common.events.LiveEvent
import app.lock.common.events.RxBus
import app.lock.common.events.SwipeEvent
import app.lock.common.ui.devices.DeviceEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.ibrahimsn.applock.entity.BluetoothDevice
import rx.app.extensions.subscribeObservable
import rx.app.extensions.subscribeSingle
import rx.app.extensions.withLoading

class DevicesViewModel(
    private val prefs: PreferenceStore,
    deviceRepository: DeviceRepository
) : BaseViewModel<DeviceEvent>() {

    private val devicesState = MutableLiveData<List<BluetoothDevice>>()
    private val swipeState = LiveEvent<Unit>()

    val devices: LiveData<List<BluetoothDevice>>
        get() = devicesState

    init {
        // load bonded devices in the background and publish them on the main thread
        disposable.add(
            Single.create(BondedDevicesOnSubscribe(prefs.trustedDevices))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .withLoading(loadingState::postValue)
                .subscribeSingle(devicesState::postValue, errorState::postValue)
        )

        // Swipe events carry no data to the screen, and mapping them to Unit only tells the
        // fragment to scroll back to the top.
        disposable.add(RxBus.listen(SwipeEvent::class.java).map { Unit }
            .subscribeObservable(swipeState::postValue))
    }

    val swipe: LiveData<Unit>
        get() = swipeState

    var serviceStatus: Boolean
        get() = prefs.serviceStatus
        set(value) {
            // The setter writes this key directly, while the getter reads prefs.serviceStatus, and
            // apply saves the value asynchronously.
            prefs.preferences.edit().putBoolean("trusted-devices-status", value).apply()
        }

    private fun setDeviceState(action: DeviceEvent.DeviceChanged) {
        // update trusted list
        prefs.trustedDevices.apply {
            with(action.device) {
                // Because it is a set, adding an address already present or removing one that is
                // absent leaves it unchanged.
                if (isTrusted) {
                    add(address)
                } else {
                    remove(address)
                }
            }
        }.also {
            prefs.preferences.edit().putStringSet("trusted-devices-list", it).apply()
        }
        // check if the changed device is the connected one
        if (prefs.preferences.getString("trusted-devices-connected", null) == action.device.address) {
            prefs.setConnectedTrusted(action.device.isTrusted)
            // trigger device status changed event
            RxBus.post(DeviceStateChanged)
        }
    }

    override fun handleEvent(event: DeviceEvent) {
        when (event) {
            is DeviceEvent.DeviceChanged -> setDeviceState(event)
        }
    }

}
