/*
 * Shows the bonded Bluetooth devices in a list, lets the user mark devices as trusted, and lets
 * the user switch the trusted-devices service on or off. DevicesViewModel publishes loading,
 * device-list and swipe signals as LiveData, and the fragment observes them with the view
 * lifecycle. User input goes back to the view model through handleEvent and the serviceStatus
 * property. A switch change also logs an analytics event and posts DeviceStateChanged on RxBus.
 */
package me.ibrahimsn.applock.ui.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.lock.common.analytics.AppAnalytics
import app.lock.common.base.BaseFragment
import app.lock.common.databinding.FragmentDevicesBinding
import app.lock.common.events.DeviceStateChanged
import app.lock.common.events.RxBus
import app.lock.common.ui.devices.DeviceEvent
import app.lock.common.ui.devices.DevicesAdapter
import me.ibrahimsn.applock.ui.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DevicesFragment : BaseFragment<HomeActivity, FragmentDevicesBinding>() {

    private val viewModel by viewModel<DevicesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = DevicesAdapter()
        // The clicked device is passed on unchanged, and the view model reads its address and
        // isTrusted flag to update the stored trusted list.
        adapter.onDeviceClick = {
            viewModel.handleEvent(DeviceEvent.DeviceChanged(it))
        }

        with(binding) {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter

            // The saved state is applied before the listener is attached, so showing it does not
            // log analytics or post an event.
            swController.isChecked = viewModel.serviceStatus
            swController.setOnCheckedChangeListener { _, isChecked ->
                AppAnalytics.firebaseAnalytics?.logEvent("service_change_state", Bundle().apply {
                    putString("service_name", "devices")
                    putBoolean("service_state", isChecked)
                })
                viewModel.serviceStatus = isChecked
                // trigger device status changed event
                RxBus.post(DeviceStateChanged)
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.devices.observe(viewLifecycleOwner) {
            // An empty list hides the list and shows the empty layout in its place.
            binding.recyclerView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.lyEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

            // The diff has to compare the adapter's current list with the new one before the
            // assignment below, because after it both sides would be the same list and no change
            // would be dispatched.
            val diff = DiffUtil.calculateDiff(
                adapter.DiffCallback(
                    adapter.devices,
                    it
                )
            )
            adapter.devices = it
            diff.dispatchUpdatesTo(adapter)
        }

        viewModel.swipe.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentDevicesBinding {
        return FragmentDevicesBinding.inflate(inflater, container, attachToRoot)
    }

}
