/*
 * Shows the apps list, sends each lock toggle from the adapter to the view model, and feeds every
 * list the view model publishes into the adapter.
 */
package me.ibrahimsn.applock.ui.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.lock.list.AppListAdapter
import me.ibrahimsn.applock.base.BaseBindingFragment
import me.ibrahimsn.applock.databinding.FragmentAppsBinding
import me.ibrahimsn.applock.ui.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The apps tab: the apps under "locked" and "other" titles, each with its lock switch. */
class AppsFragment : BaseBindingFragment<HomeActivity, FragmentAppsBinding>() {

    /**
     * Scoped to the host activity rather than the fragment, so it outlives this fragment's views.
     */
    private val viewModel: AppsViewModel by sharedViewModel()

    /**
     * Created with the fragment, not its view, so one adapter survives view recreation and is
     * reattached in onViewCreated.
     */
    private val adapter = AppListAdapter { id, locked ->
        viewModel.handleEvent(AppsEvent.SetLockedEvent(id, locked))
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentAppsBinding.inflate(inflater, container, attachToParent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.apps.observe(viewLifecycleOwner, Observer(adapter::submitList))
    }
}
