/*
 * Security settings screen. It builds its view binding by hand and keeps a device admin switch in
 * step with DevicePolicyManager. It stores a lock-all flag in the Prefs library's preferences and
 * forwards that choice to the shared AppsViewModel. The secret question, secret answer, lock
 * timeout and wrong-attempt limit are edited through MaterialDialogs and saved in
 * PasscodePreferences. onViewCreated must run before onResume, because it assigns the device
 * policy fields that onResume reads. Each user action first sends an analytics event, and many
 * then request an interstitial through PremiumHelperSetup.
 */
package me.ibrahimsn.applock.ui.security

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.pixplicity.easyprefs.library.Prefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.zipoapps.ads.PhShimmerBannerAdView
import com.zipoapps.premiumhelper.PremiumHelper
import me.ibrahimsn.applock.databinding.FragmentSecurityBinding
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.base.BaseBindingFragment
import me.ibrahimsn.applock.receiver.AdminReceiver
import me.ibrahimsn.applock.ui.apps.AppsEvent
import me.ibrahimsn.applock.ui.apps.AppsViewModel
import me.ibrahimsn.applock.ui.home.HomeActivity
import me.ibrahimsn.applock.ui.setup.SetupActivity
import app.lock.PremiumHelperSetup
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import preferences.PasscodePreferences

class SecurityFragment : BaseBindingFragment<HomeActivity, FragmentSecurityBinding>() {
    // Shared with the host activity, resolved through Koin
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().getViewModel(requireActivity(), AppsViewModel::class)
    }
    /**
     * Created on first use and then reused. It is only read from click handlers and dialog
     * callbacks on the main thread, which is why no synchronisation is requested.
     */
    private val prefs by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PasscodePreferences>(PasscodePreferences::class, null)
    }

    /**
     * Both lateinit fields are assigned in onViewCreated. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var devicePolicyManager: DevicePolicyManager
    private lateinit var deviceAdmin: ComponentName

    /**
     * The position in each list matches the row of the dialog that lists it. The value at the
     * chosen position is what gets stored, so these lists must stay in step with the lock_timeouts
     * and lock_limits arrays.
     */
    private val durations = listOf(0, 10, 30, 60)
    private val limits = listOf(0, 3, 5, 10)

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentSecurityBinding {
        // The view is inflated with attachToParent false and added by hand below, so view stays
        // the layout root that the binding wraps, not the container.
        val view = inflater.inflate(R.layout.fragment_security, container, false)
        if (attachToParent) {
            // If attachToParent is true and container is null, this throws NullPointerException.
            container!!.addView(view)
        }
        // Every required child view must be present, otherwise the first missing ID is reported
        var id = R.id.banner_view
        // Before each lookup, id is set to the view about to be looked up. If layout_lock_limit is
        // absent, for example, id still holds R.id.layout_lock_limit when the nesting falls
        // through, and the exception names that view. banner_view only has to be present; the
        // binding does not receive it.
        if ((ViewBindings.findChildViewById(view, R.id.banner_view) as PhShimmerBannerAdView?) != null) {
            id = R.id.layout_admin
            val layoutAdmin = ViewBindings.findChildViewById(view, R.id.layout_admin) as LinearLayout?
            if (layoutAdmin != null) {
                id = R.id.layout_lock_all
                if ((ViewBindings.findChildViewById(view, R.id.layout_lock_all) as LinearLayout?) != null) {
                    id = R.id.layout_lock_limit
                    val layoutLockLimit = ViewBindings.findChildViewById(view, R.id.layout_lock_limit) as LinearLayout?
                    if (layoutLockLimit != null) {
                        id = R.id.layout_lock_timeout
                        val layoutLockTimeout = ViewBindings.findChildViewById(view, R.id.layout_lock_timeout) as LinearLayout?
                        if (layoutLockTimeout != null) {
                            id = R.id.layout_reset_passcode
                            val layoutResetPasscode = ViewBindings.findChildViewById(view, R.id.layout_reset_passcode) as LinearLayout?
                            if (layoutResetPasscode != null) {
                                id = R.id.layout_secret_answer
                                val layoutSecretAnswer = ViewBindings.findChildViewById(view, R.id.layout_secret_answer) as LinearLayout?
                                if (layoutSecretAnswer != null) {
                                    id = R.id.layout_secret_question
                                    val layoutSecretQuestion = ViewBindings.findChildViewById(view, R.id.layout_secret_question) as LinearLayout?
                                    if (layoutSecretQuestion != null) {
                                        id = R.id.switch_lock_all
                                        val switchLockAll = ViewBindings.findChildViewById(view, R.id.switch_lock_all) as Switch?
                                        if (switchLockAll != null) {
                                            id = R.id.switch_admin
                                            val switchAdmin = ViewBindings.findChildViewById(view, R.id.switch_admin) as Switch?
                                            if (switchAdmin != null) {
                                                // The root is cast to ConstraintLayout, so any other
                                                // root type in fragment_security fails here with
                                                // ClassCastException.
                                                return FragmentSecurityBinding(
                                                    view as ConstraintLayout,
                                                    layoutAdmin,
                                                    layoutLockLimit,
                                                    layoutLockTimeout,
                                                    layoutResetPasscode,
                                                    layoutSecretAnswer,
                                                    layoutSecretQuestion,
                                                    switchLockAll,
                                                    switchAdmin
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. getResourceName turns the id
        // into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // The admin screen is a system activity, so the switch is re-synced on every return. The
        // listener is attached after each sync, so syncing never logs an event or requests an
        // already active admin again.
        binding.switchAdmin.setOnCheckedChangeListener(null)
        // Reflects the current state held by the system, not anything this fragment stored, so a
        // change made on the system screen shows up after returning.
        binding.switchAdmin.isChecked = devicePolicyManager.isAdminActive(deviceAdmin)
        binding.switchAdmin.setOnCheckedChangeListener { _, checked -> onAdminSwitchChanged(checked) }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are needed by the admin switch handler and by onResume. The fragment
        // lifecycle delivers onViewCreated before onResume, so they are set by the time they are
        // read.
        devicePolicyManager = hostActivity.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        deviceAdmin = ComponentName(hostActivity, AdminReceiver::class.java)

        // Tapping the row flips the switch. That fires the listener attached in onResume, so a row
        // tap has the same effect as tapping the switch itself.
        binding.layoutAdmin.setOnClickListener(::toggleAdminSwitch)

        // Writes an explicit false the first time, so the key exists from then on. The read below
        // uses the same false default either way.
        if (!requirePrefs().contains("lock_all")) requirePrefs().edit().putBoolean("lock_all", false).apply()
        binding.switchLockAll.isChecked = requirePrefs().getBoolean("lock_all", false)
        // The listener is attached after isChecked is set, so restoring the saved state does not
        // count as a change.
        binding.switchLockAll.setOnCheckedChangeListener { _, checked -> onLockAllSwitchChanged(checked) }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. Each
        // value is a string resource ID and is shown as a toast.
        viewModel.message.observe(viewLifecycleOwner) {
            showToast(it)
        }

        binding.layoutSecretQuestion.setOnClickListener(::secretQuestionClick)
        binding.layoutSecretAnswer.setOnClickListener(::secretAnswerClick)
        binding.layoutLockTimeout.setOnClickListener(::lockTimeoutClick)
        binding.layoutLockLimit.setOnClickListener(::lockLimitClick)
        binding.layoutResetPasscode.setOnClickListener(::resetPasscodeClick)
    }

    /**
     * Turning the switch on opens the system screen that asks the user to activate the admin. No
     * result is read here; onResume re-reads the state on return, so a refusal turns the switch
     * back off.
     */
    private fun onAdminSwitchChanged(checked: Boolean) {
        Bundle().apply {
            putString("service_name", "admin")
            putBoolean("service_state", checked)
        }.run { PremiumHelper.getInstance().analytics.sendEvent("service_change_state", this) }
        if (checked) {
            val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin)
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.txt_admin_reason))
            // Both the PremiumHelper call and the broadcast happen before startActivity, so they
            // are issued before the system screen takes the foreground.
            PremiumHelper.getInstance().ignoreNextAppStart()
            activity?.sendBroadcast(
                Intent("me.ibrahimsn.applock.ACTION_IGNORE_NEXT").putExtra(
                    "me.ibrahimsn.applock.IGNORE_NEXT",
                    true
                )
            )
            startActivity(intent)
        } else {
            // Removal is attempted only while the admin is active, so turning off an inactive
            // admin does nothing.
            if (devicePolicyManager.isAdminActive(deviceAdmin)) {
                devicePolicyManager.removeActiveAdmin(deviceAdmin)
            }
        }
    }

    private fun onLockAllSwitchChanged(checked: Boolean) {
        Bundle().apply {
            putString("service_name", "lockAll")
            putBoolean("service_state", checked)
        }.run { PremiumHelper.getInstance().analytics.sendEvent("service_change_state", this) }
        // The preference is saved before the view model event, so the stored flag already holds
        // the new state when the event is handled.
        requirePrefs().edit().putBoolean("lock_all", checked).apply()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        if (checked) {
            firebaseAnalytics.logEvent("lock_app", Bundle.EMPTY)
            viewModel.handleEvent(AppsEvent.LockAllEvent)
            // An interstitial is considered only when locking, and only if
            // showInterstitialIfAllowed lets it through. Unlocking never requests one.
            showInterstitialIfAllowed(hostActivity)
        } else {
            firebaseAnalytics.logEvent("unlock_app", Bundle.EMPTY)
            viewModel.handleEvent(AppsEvent.UnlockAllEvent)
        }
    }

// Helper -------------------------------
    private fun SecurityFragment.showInterstitialIfAllowed(hostActivity: AppCompatActivity) {
        // The hostActivity parameter shadows the fragment's property of the same name. Callers
        // pass the fragment's own host activity.
        val premiumHelper = PremiumHelper.getInstance()
        // When this config flag is set the method returns before the interstitial is requested.
        if (premiumHelper.preferences.getBoolean("has_happy_moment_free_time", false)) {
            Log.d("SecurityFragment", "Happy moment skipped due to configuration")
            return
        }

        PremiumHelperSetup.showInterstitial(hostActivity)
    }

    // Shared preferences of the Prefs library, which must be initialised in the Application class
    private fun requirePrefs(): SharedPreferences =
        Prefs.getPreferences()

// On Click Listeners ------------------
    private fun resetPasscodeClick(view: View) {
        // The interstitial is queued for the next activity before SetupActivity is started, so it
        // attaches to that launch.
        PremiumHelperSetup.showInterstitialOnNextActivity(hostActivity)
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "reset_passcode")
        }.run { PremiumHelper.getInstance().analytics.sendEvent("security_click_item", this) }
        startActivity(
            Intent(
                hostActivity,
                SetupActivity::class.java
            )
        )
    }

    private fun toggleAdminSwitch(view: View) {
        // Inverting isChecked goes through the switch's change listener, so the admin request or
        // removal runs from here as well.
        binding.switchAdmin.isChecked = !binding.switchAdmin.isChecked
    }

    private fun secretQuestionClick(view: View) {
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "secret_question")
        }.run { PremiumHelper.getInstance().analytics.sendEvent("security_click_item", this) }
        // Defaults to index 0, the first entry of secret_questions, when no question has been
        // chosen. The index is stored rather than the question text.
        val index = prefs.preferences.getInt("secret-question-index", 0)
        val dialog = MaterialDialog(hostActivity)
        dialog.title(R.string.title_secret_question)
        // Picking a row saves its index under secret-question-index and then always requests an
        // interstitial, with no config check.
        dialog.listItemsSingleChoice(
            R.array.secret_questions,
            initialSelection = index
        ) { _: MaterialDialog, idx: Int, _: CharSequence ->
            prefs.preferences.edit().putInt("secret-question-index", idx).apply()
            PremiumHelperSetup.showInterstitial(hostActivity)
        }
        dialog.show()
    }

    private fun secretAnswerClick(view: View) {
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "secret_answer")
        }.run { PremiumHelper.getInstance().analytics.sendEvent("security_click_item", this) }
        val dialog = MaterialDialog(hostActivity)
        dialog.title(R.string.txt_secret_answer)
        // Prefilled with the stored answer, or "applock" when none is stored. Whatever is
        // confirmed replaces the stored answer; the dialog confirms no empty one.
        dialog.input(
            prefill = prefs.preferences.getString("secret-answer", null) ?: "applock",
            callback = { entry: MaterialDialog, value: CharSequence -> saveSecretAnswer(entry, value) }
        )
        dialog.positiveButton(android.R.string.ok)
        // The negative button closes the dialog
        dialog.negativeButton(R.string.alert_dialog_close) { it: MaterialDialog -> dismissDialog(dialog, it) }
        dialog.show()
    }

    private fun saveSecretAnswer(dialog: MaterialDialog, value: CharSequence) {
        // The CharSequence is converted to a String before saving, because SharedPreferences
        // stores strings.
        prefs.preferences.edit().putString("secret-answer", value.toString()).apply()
        PremiumHelperSetup.showInterstitial(hostActivity)
    }

    /**
     * Only the dialog passed first is dismissed; the second argument is not read.
     */
    private fun dismissDialog(dialog: MaterialDialog, it: MaterialDialog) {
        dialog.dismiss()
    }

    private fun lockTimeoutClick(view: View) {
        Bundle().apply {
            putString("item_name", "lock_timeout")
        }.run { PremiumHelper.getInstance().analytics.sendEvent("security_click_item", this) }
        // A missing key reads as durations[0] = 0, which gives index 0. A stored value of 30 gives
        // index 2. A stored value not in durations, such as 45, makes indexOf return -1.
        val index = durations.indexOf(prefs.preferences.getInt("timeout-duration", durations[0]))
        val dialog = MaterialDialog(hostActivity)
        dialog.title(R.string.title_lock_timeout)
        // Seçim listesi oluşturma ve mevcut seçimi işaretleme
        dialog.listItemsSingleChoice(
            R.array.lock_timeouts,
            initialSelection = index
        ) { _: MaterialDialog, idx: Int, _: CharSequence ->
            val value = durations[idx]
            prefs.preferences.edit().putInt("timeout-duration", value).apply()
            // Unlike the question and limit dialogs, this one goes through
            // showInterstitialIfAllowed, so the has_happy_moment_free_time flag can skip the
            // interstitial.
            showInterstitialIfAllowed(hostActivity)
        }
        dialog.show()
    }

    private fun lockLimitClick(view: View) {
        Bundle().apply {
            putString("item_name", "lock_limit")
        }.run { PremiumHelper.getInstance().analytics.sendEvent("security_click_item", this) }
        // The default here is limits[1] = 3, not the first entry, so with nothing stored the
        // dialog opens on the second row (index 1). A stored 10 gives index 3, and any value not
        // in limits gives -1.
        val index = limits.indexOf(prefs.preferences.getInt("wrong-limit-count", limits[1]))
        val dialog = MaterialDialog(hostActivity)
        dialog.title(R.string.title_lock_limit)
        dialog.listItemsSingleChoice(
            R.array.lock_limits,
            initialSelection = index
        ) { _: MaterialDialog, idx: Int, _: CharSequence ->
            val value = limits[idx]
            // The value limits[idx] is saved, not idx itself. Choosing row 2 stores 5.
            prefs.preferences.edit().putInt("wrong-limit-count", value).apply()
            PremiumHelperSetup.showInterstitial(hostActivity)
        }
        dialog.show()
    }

// Utility -----------------------------
    private fun showToast(message: Int) {
        // message is a string resource ID, so the Int overload of makeText resolves the text.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
