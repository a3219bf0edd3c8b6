/*
 * Hosts the main screen: it builds its view binding by hand and wires a toolbar, a two-item bottom
 * bar and a navigation host, keeping the bottom bar and the current destination in step.
 * Bottom-bar taps show an interstitial, navigate and send an analytics event, and destination
 * changes flow back to mark the active item. Text typed into the toolbar search is published on
 * SearchBus after switching to the apps screen if needed, while reselecting a bottom item
 * publishes ResetSearch. Back presses go through BackPressDispatcher to onActivityBackPressed,
 * which on the apps screen may show a rate dialog before PremiumHelper decides whether the
 * activity finishes.
 */
package me.ibrahimsn.applock.ui.home

import events.ResetSearch
import events.SearchBus
import app.icon.SearchQuery
import app.lock.PremiumHelperSetup
import app.permissions.PermissionDialogHost
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zipoapps.permissions.PermissionRequester
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.configuration.Configuration
import com.zipoapps.premiumhelper.ui.rate.RateHelper

import backpress.BackPressDispatcher
import me.ibrahimsn.applock.databinding.HomeBinding

import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.base.BaseActivity
import me.ibrahimsn.applock.ui.settings.SettingsActivity
import me.ibrahimsn.applock.view.bottomBar.BottomBarView

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

/**
 * The activity registers itself as the navigation, search-text and back-press listener, so these
 * callbacks all share navController and searchView.
 */
class HomeActivity : BaseActivity<HomeBinding>(), NavController.OnDestinationChangedListener,
    SearchView.OnQueryTextListener,
    BackPressDispatcher.Listener,
    PermissionDialogHost {

    private lateinit var navController: NavController
    private var searchView: SearchView? = null
    /**
     * Created while the activity is being constructed and exposed as requester so
     * PermissionDialogHost users reach the same instance.
     */
    private val notificationRequester = PermissionRequester(this)
    override val requester: PermissionRequester get() = notificationRequester

    /**
     * Looks up the required views one by one, advancing missingId before each lookup, so a failure
     * names the first absent view; for example, if content_layout is absent, app_bar, bottom_bar
     * and fragment_container pass and the exception names content_layout.
     */
    override fun initBinding(): HomeBinding {
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        // id of the first required view that could not be found
        var missingId = R.id.app_bar
        if (ViewBindings.findChildViewById<View>(view, R.id.app_bar) as AppBarLayout? != null) {
            missingId = R.id.bottom_bar
            val bottomBar = ViewBindings.findChildViewById<View>(view, R.id.bottom_bar) as BottomBarView?
            if (bottomBar != null) {
                missingId = R.id.fragment_container
                if (ViewBindings.findChildViewById<View>(view, R.id.fragment_container) as FragmentContainerView? != null) {
                    missingId = R.id.content_layout
                    if (ViewBindings.findChildViewById<View>(view, R.id.content_layout) as RelativeLayout? != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                        if (toolbar != null) {
                            // Only the bottom bar and toolbar are stored; the other views are
                            // merely required to exist, and the root must be a ConstraintLayout or
                            // the cast throws.
                            return HomeBinding(view as ConstraintLayout, bottomBar, toolbar)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseAnalytics
            .getInstance(this)
            .logEvent("main_screen", Bundle.EMPTY)

        // The toolbar becomes the action bar, so the options menu from onCreateOptionsMenu is
        // shown in it.
        setSupportActionBar(binding.toolbar)
        // navController is lateinit and every later callback reads it, so it must be assigned here
        // before any of them run.
        navController = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        // also reports the current destination if it was set before
        navController.addOnDestinationChangedListener(this)

        // Bottom-bar positions map to destinations in onBottomItemSelected: 0 is apps and 1 is
        // security.
        binding.bottomBar.setOnItemSelected {
            onBottomItemSelected(this, it)
        }
        binding.bottomBar.setOnItemReselected {
            onBottomItemReselected(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        // The search action's view is kept so onQueryTextSubmit can later drop its focus.
        searchView = menu.findItem(R.id.action_search)?.actionView as SearchView
        searchView?.apply {
            queryHint = getString(R.string.ac_list_search)
            setOnQueryTextListener(this@HomeActivity)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations other than these two leave the bottom bar's active item unchanged.
        when (destination.id) {
            R.id.nav_apps -> binding.bottomBar.setActiveItem(0)
            R.id.nav_security -> binding.bottomBar.setActiveItem(1)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // The superclass result is returned even after settings is opened, so the item is not
        // reported as handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reached only through BackPressDispatcher from onBackPressed; on the apps screen navigation
     * never goes up and the choice to finish is left to PremiumHelper.
     */
    override fun onActivityBackPressed() {
        // open rate dialog
        if (navController.currentDestination!!.id == R.id.nav_apps) {
            val premiumHelper = PremiumHelper.getInstance()
            val rateHelper = premiumHelper.rateHelper
            val configuration = rateHelper.configuration
            // the rate dialog is shown on exit only when it is enabled and the configured mode allows it
            val showRateDialog = if (configuration.getBoolean(Configuration.RATE_US_ON_EXIT)) {
                // VALIDATE_INTENT shows the dialog only when the stored rate_intent preference
                // equals "positive"; ALL always shows it and NONE never does.
                when (configuration.getRateMode(Configuration.RATE_US_MODE)) {
                    RateHelper.RateMode.VALIDATE_INTENT ->
                        rateHelper.preferences.getString("rate_intent", "") == "positive"
                    RateHelper.RateMode.ALL -> true
                    RateHelper.RateMode.NONE -> false
                }
            } else {
                false
            }
            if (showRateDialog) {
                // When the dialog is shown, the finish check runs in its callback, after the
                // dialog, rather than immediately.
                RateHelper.showRateDialog(this) { if (premiumHelper.onMainActivityBackPressed(this)) finish() }
            } else {
                if (premiumHelper.onMainActivityBackPressed(this)) {
                    finish()
                }
            }

            return
        }

        // finish the current activity when the controller cannot navigate up
        if (!navController.navigateUp()) finish()
    }

    override fun onBackPressed() {
        BackPressDispatcher.dispatch(this)
    }

    /**
     * Every change, including an empty or null text, is published, so clearing the field also
     * reaches subscribers as a query.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (navController.currentDestination!!.id != R.id.nav_apps) {
            // navigate to apps screen if current destination is not apps screen
            navController.navigate(R.id.nav_apps)
        }
        // search app by typed text
        SearchBus.subject.onNext(SearchQuery(newText))

        return true
    }

    /**
     * Returning true marks the submit as handled; the search itself has already run on each text
     * change.
     */
    override fun onQueryTextSubmit(query: String?) = true
        .also { searchView?.clearFocus() }


    /**
     * activity is always this activity, as passed from onCreate; the interstitial is requested
     * before any navigation for every position.
     */
    private fun onBottomItemSelected(
        activity: HomeActivity,
        position: Int
    ) {
        // Show interstitial ads
        PremiumHelperSetup.showInterstitial(activity)
        when (position) {
            0 -> {
                // Navigate to apps screen
                navController.navigate(R.id.nav_apps)
                // Notify analytics of the menu selection
                val bundle = Bundle()
                // The item_name value tells the analytics event which bottom item was chosen: apps
                // here, security below.
                bundle.putString("item_name", "apps")
                PremiumHelper
                    .getInstance().analytics
                    .sendEvent("bottom_menu_select_item", bundle)
            }
            1 -> {
                // Navigate to security screen
                navController.navigate(R.id.nav_security)
                // Notify analytics of the menu selection
                val bundle = Bundle()
                bundle.putString("item_name", "security")
                PremiumHelper
                    .getInstance().analytics
                    .sendEvent("bottom_menu_select_item", bundle)
            }
        }
    }

    /**
     * The position is not used, so reselecting either bottom item resets the search the same way.
     */
    private fun onBottomItemReselected(position: Int) {
        // Reset search bar
        SearchBus.subject.onNext(ResetSearch)
    }

}
