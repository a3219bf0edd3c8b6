/*
 * Shows Wi-Fi networks whose secure flag the user toggles, plus a switch that turns the networks
 * service on or off. Taps on a row go to the view model as SelectNetwork events. LiveData from the
 * view model drives the progress bar, the list contents through DiffUtil, and a scroll back to the
 * top. Turning the switch on needs fine location permission and, on Android 10 and later, an
 * enabled GPS provider; otherwise the switch is forced off and the user is prompted. Only when
 * these checks pass, or when switching off, is the status saved and REFRESH posted on RxBus.
 */
package me.ibrahimsn.applock.ui.networks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.lock.core.analytics.firebaseAnalytics
import app.lock.core.base.BaseFragment
import app.lock.core.databinding.FragmentNetworksBinding
import app.lock.core.events.AppConstants
import app.lock.core.events.RxBus
import app.lock.core.ui.networks.NetworksAdapter
import app.lock.core.ui.networks.NetworksEvent
import com.afollestad.materialdialogs.MaterialDialog
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.ui.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class NetworksFragment : BaseFragment<HomeActivity, FragmentNetworksBinding>() {

    private val viewModel by viewModel<NetworksViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = NetworksAdapter().apply {
            onNetworkClick = {
                viewModel.handleEvent(NetworksEvent.SelectNetwork(it))
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activityContext)
            this.adapter = adapter
        }

        // The initial state is set before the listener is attached, so restoring the saved value
        // runs no permission checks, analytics or refresh.
        binding.swController.isChecked = viewModel.serviceStatus
        binding.swController.setOnCheckedChangeListener { _, isChecked ->

            // firebase analytics for service state changes
            firebaseAnalytics?.logEvent(
                "service_change_state",
                Bundle().apply {
                    putString("service_name", "networks")
                    putBoolean("service_state", isChecked)
                }
            )

            // without the location permission the switch goes back off and the permission is asked
            if (isChecked && ContextCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Unchecking here re-enters this listener with isChecked false: that call logs a
                // false state, skips both checks (they need isChecked), saves false and posts
                // REFRESH, and then this outer call returns.
                binding.swController.isChecked = false
                // Asks through the fragment's permission API with request code 0; the switch stays
                // off until the user toggles it again.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
                // firebase analytics event
                firebaseAnalytics?.logEvent(
                    "click_permission",
                    bundleOf(Pair("permission_name", "location"))
                )
                return@setOnCheckedChangeListener
            }

            // check if location is enabled
            if (isChecked &&
                !(activityContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ) {
                // The GPS check applies only on API 29 and later, so on older versions the switch
                // turns on with GPS off. The same re-entrant off path as the permission case runs
                // here.
                binding.swController.isChecked = false
                showLocationRequestDialog()
                return@setOnCheckedChangeListener
            }

            // Reached only when switching off or when both checks passed.
            viewModel.serviceStatus = isChecked
            RxBus.post(AppConstants.REFRESH)
        }

        viewModel.loading.observe(
            viewLifecycleOwner,
            { loading ->
                binding.progressBar.visibility =
                    if (loading) View.VISIBLE else View.GONE
            }
        )

        viewModel.networks.observe(
            viewLifecycleOwner,
            {
                // An empty list hides the recycler and shows the lyEmpty placeholder instead.
                binding.recyclerView.isVisible = it.isNotEmpty()
                binding.lyEmpty.isVisible = it.isEmpty()

                // The diff must compare the adapter's current list with the new one before the
                // assignment below; assigning first would compare the new list with itself and
                // dispatch no changes.
                val diff = DiffUtil.calculateDiff(
                    adapter.DiffCallback(
                        adapter.networks,
                        it
                    )
                )

                adapter.networks = it
                diff.dispatchUpdatesTo(adapter)
            }
        )

        viewModel.swipe.observe(
            viewLifecycleOwner,
            {
                // Fires on every swipe event from the view model, which comes from any RxEvent on
                // the bus.
                binding.recyclerView.scrollToPosition(0)
            }
        )
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentNetworksBinding {
        return FragmentNetworksBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * OK opens the system location settings and logs a true result; Cancel dismisses and logs
     * false. In both cases the switch stays off and must be toggled again.
     */
    private fun showLocationRequestDialog() {
        MaterialDialog(activityContext).show {
            message(R.string.smart_networks_location_request_description)
            positiveButton(android.R.string.ok) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

                // firebase analytics event
                firebaseAnalytics?.logEvent(
                    "result_permission",
                    Bundle().apply {
                        putString("permission_name", "location")
                        putBoolean("permission_result", true)
                    }
                )
            }
            negativeButton(android.R.string.cancel) {
                it.dismiss()

                // firebase analytics event
                firebaseAnalytics?.logEvent(
                    "result_permission",
                    Bundle().apply {
                        putString("permission_name", "location")
                        putBoolean("permission_result", false)
                    }
                )
            }
        }
    }
}
