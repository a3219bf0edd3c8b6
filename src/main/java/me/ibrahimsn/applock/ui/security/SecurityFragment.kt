package me.ibrahimsn.applock.ui.security

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.appupdate.d_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.zipoapps.ads.PhShimmerBannerAdView
import com.zipoapps.premiumhelper.c_2
import databinding.FragmentSecurityBinding
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.base.BaseBindingFragment
import me.ibrahimsn.applock.receiver.AdminReceiver
import me.ibrahimsn.applock.ui.apps.AppsEvent
import me.ibrahimsn.applock.ui.apps.AppsViewModel
import me.ibrahimsn.applock.ui.home.HomeActivity
import me.ibrahimsn.applock.ui.setup.SetupActivity
import app.lock.PremiumHelperSetup
import x6.o_2
import preference.PasscodePreferences

class SecurityFragment : BaseBindingFragment<HomeActivity, FragmentSecurityBinding>() {
    // Shared with the host activity, resolved through Koin
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        d_2.y(A7.c_2.G(this), requireActivity(), AppsViewModel::class) as AppsViewModel
    }
    private val prefs by lazy(LazyThreadSafetyMode.NONE) {
        (A7.c_2.G(this).c as E8.m_2).k().a(PasscodePreferences::class, null) as PasscodePreferences
    }

    /**
     * Assigned in onViewCreated. onResume reads it, and it runs only after the view has been
     * created.
     */
    private lateinit var devicePolicyManager: DevicePolicyManager
    private lateinit var deviceAdmin: ComponentName

    /**
     * Positions must line up with the rows of R.array.lock_timeouts.
     */
    private val durations = listOf(0, 10, 30, 60)
    /**
     * Positions must line up with the rows of R.array.lock_limits.
     */
    private val limits = listOf(0, 3, 5, 10)

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentSecurityBinding {
        val view = inflater.inflate(2131558500, container, false)
        if (attachToParent) {
            // Throws if attachToParent is true while container is null.
            container!!.addView(view)
        }
        // Every required child view must be present, otherwise the first missing ID is reported
        var id = 2131361989
        if ((d_2.t(2131361989, view) as PhShimmerBannerAdView?) != null) {
            id = 2131362370
            val layoutAdmin = d_2.t(2131362370, view) as LinearLayout?
            if (layoutAdmin != null) {
                id = 2131362371
                if ((d_2.t(2131362371, view) as LinearLayout?) != null) {
                    id = 2131362372
                    val layoutLockLimit = d_2.t(2131362372, view) as LinearLayout?
                    if (layoutLockLimit != null) {
                        id = 2131362373
                        val layoutLockTimeout = d_2.t(2131362373, view) as LinearLayout?
                        if (layoutLockTimeout != null) {
                            id = 2131362374
                            val layoutResetPasscode = d_2.t(2131362374, view) as LinearLayout?
                            if (layoutResetPasscode != null) {
                                id = 2131362375
                                val layoutSecretAnswer = d_2.t(2131362375, view) as LinearLayout?
                                if (layoutSecretAnswer != null) {
                                    id = 2131362376
                                    val layoutSecretQuestion = d_2.t(2131362376, view) as LinearLayout?
                                    if (layoutSecretQuestion != null) {
                                        id = 2131362722
                                        val switchLockAll = d_2.t(2131362722, view) as Switch?
                                        if (switchLockAll != null) {
                                            id = 2131362723
                                            val switchAdmin = d_2.t(2131362723, view) as Switch?
                                            if (switchAdmin != null) {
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
        // id still holds the ID of the view that was missing, and only that name is reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // The admin screen is a system activity, so the switch is re-synced on every return. The
        // listener is already attached and fires when this changes the state. After a declined
        // activation it fires with false, which logs the event, and the removal below is skipped
        // because the admin is not active.
        binding.switchAdmin.isChecked = devicePolicyManager.isAdminActive(deviceAdmin)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        devicePolicyManager = hostActivity.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        deviceAdmin = ComponentName(hostActivity, AdminReceiver::class.java)

        binding.switchAdmin.setOnCheckedChangeListener { _, it -> onAdminSwitchChanged(it) }
        // Tapping the row flips the switch, so the change goes through the same
        // onAdminSwitchChanged listener.
        binding.layoutAdmin.setOnClickListener(::toggleLockSwitch)

        // Writes an explicit false on first open so that the "lock_all" key exists from here on,
        // even before the user ever touches the switch.
        if (!requirePrefs().contains("lock_all")) requirePrefs().edit().putBoolean("lock_all", false).apply()
        // The stored state is applied before the listener is attached, so restoring it does not
        // log analytics or send LockAllEvent or UnlockAllEvent.
        binding.switchLockAll.isChecked = requirePrefs().getBoolean("lock_all", false)
        binding.switchLockAll.setOnCheckedChangeListener { _, it -> onLockAllSwitchChanged(it) }

        viewModel.message.observe(viewLifecycleOwner) {
            showToast(it)
        }

        binding.layoutSecretQuestion.setOnClickListener(::secretQuestionClick)
        binding.layoutSecretAnswer.setOnClickListener(::secretAnswerClick)
        binding.layoutLockTimeout.setOnClickListener(::lockTimeoutClick)
        binding.layoutLockLimit.setOnClickListener(::lockLimitClick)
        binding.layoutResetPasscode.setOnClickListener(::resetPasscodeClick)
    }

    private fun onAdminSwitchChanged(it: Boolean) {
        Bundle().apply {
            putString("service_name", "admin")
            putBoolean("service_state", it)
        }.run { c_2.a().p("service_change_state", this) }
        if (it) {
            val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin)
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.txt_admin_reason))
            com.zipoapps.premiumhelper.d_2.a_2.a().g()
            // Sent before startActivity, so the broadcast goes out before the system admin screen
            // opens.
            activity?.sendBroadcast(
                Intent("me.ibrahimsn.applock.ACTION_IGNORE_NEXT").putExtra(
                    "me.ibrahimsn.applock.IGNORE_NEXT",
                    true
                )
            )
            startActivity(intent)
        } else {
            // Guarded so that unchecking when no admin is active calls nothing on
            // DevicePolicyManager.
            if (devicePolicyManager.isAdminActive(deviceAdmin)) {
                devicePolicyManager.removeActiveAdmin(deviceAdmin)
            }
        }
    }

    private fun onLockAllSwitchChanged(it: Boolean) {
        Bundle().apply {
            putString("service_name", "lockAll")
            putBoolean("service_state", it)
        }.run { c_2.a().p("service_change_state", this) }
        // The preference is saved before the lock or unlock event is handled, whichever way the
        // switch moved.
        requirePrefs().edit().putBoolean("lock_all", it).apply()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        if (it) {
            firebaseAnalytics.logEvent("lock_app", Bundle.EMPTY)
            viewModel.handleEvent(AppsEvent.LockAllEvent)
            // The interstitial is offered only when locking, never when unlocking.
            showInterstitialIfAllowed(hostActivity)
        } else {
            firebaseAnalytics.logEvent("unlock_app", Bundle.EMPTY)
            viewModel.handleEvent(AppsEvent.UnlockAllEvent)
        }
    }

// Helper -------------------------------
    private fun SecurityFragment.showInterstitialIfAllowed(hostActivity: AppCompatActivity) {
        val premiumHelper = com.zipoapps.premiumhelper.d_2.a_2.a()
        // When this config flag is set the method returns before premiumHelper.o.h is touched, so
        // no interstitial is requested.
        if (premiumHelper.h.a.getBoolean("has_happy_moment_free_time", false)) {
            v9.a_2.a("Happy moment skipped due to configuration")
            return
        }

        premiumHelper.o.h = true
        Q7.f_2.c(
            C.a_2.y(hostActivity),
            null,
            null,
            o_2(
                555,
                premiumHelper,
                hostActivity,
                -1,
                null,
                null
            ),
            3
        )
    }

    // Shared preferences of the Prefs library, which must be initialised in the Application class
    private fun requirePrefs(): SharedPreferences =
        r4.a_2.a
            ?: throw RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.")

// On Click Listeners ------------------
    private fun resetPasscodeClick(view: View) {
        // The interstitial is scheduled before SetupActivity starts, so it belongs to the activity
        // that opens next.
        PremiumHelperSetup.showInterstitialOnNextActivity(hostActivity)
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "reset_passcode")
        }.run { c_2.a().p("security_click_item", this) }
        startActivity(
            Intent(
                hostActivity,
                SetupActivity::class.java
            )
        )
    }

    private fun toggleLockSwitch(view: View) {
        binding.switchAdmin.isChecked = !binding.switchAdmin.isChecked
    }

    private fun secretQuestionClick(view: View) {
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "secret_question")
        }.run { c_2.a().p("security_click_item", this) }
        // With no saved choice, the first secret question (index 0) is preselected.
        val index = prefs.preferences.getInt("secret-question-index", 0)
        val dialog = E1.f_2(hostActivity)
        E1.f_2.b(dialog, R.string.title_secret_question)
        d_2.I(
            dialog,
            R.array.secret_questions,
            index
        ) { _: E1.f_2, idx: Int, _: CharSequence ->
            prefs.preferences.edit().putInt("secret-question-index", idx).apply()
            PremiumHelperSetup.showInterstitial(hostActivity)
        }
        dialog.show()
    }

    private fun secretAnswerClick(view: View) {
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "secret_answer")
        }.run { c_2.a().p("security_click_item", this) }
        val dialog = E1.f_2(hostActivity)
        E1.f_2.b(dialog, R.string.txt_secret_answer)
        // Prefilled with the stored answer, or "applock" when none is stored. Whatever is
        // confirmed, even an empty string, replaces the stored answer.
        A7.c_2.I(
            dialog,
            prefs.preferences.getString("secret-answer", null) ?: "applock",
            { entry: E1.f_2, value: CharSequence -> saveSecretAnswer(entry, value) },
            219
        )
        E1.f_2.a(dialog, android.R.string.ok, null, 6)
        // The negative button closes the dialog
        dialog.l.add { it: E1.f_2 -> dismissDialog(dialog, it) }
        M1.a_2.t(
            dialog,
            d_2.v(dialog, E1.h_2.NEGATIVE),
            R.string.alert_dialog_close,
            null,
            android.R.string.cancel,
            dialog.g,
            null,
            32
        )
        dialog.show()
    }

    private fun saveSecretAnswer(dialog: E1.f_2, value: CharSequence) {
        val gainValue = value.toString()
        prefs.preferences.edit().putString("secret-answer", gainValue).apply()
        PremiumHelperSetup.showInterstitial(hostActivity)
    }

    private fun dismissDialog(dialog: E1.f_2, it: E1.f_2) {
        dialog.dismiss()
    }

    private fun lockTimeoutClick(view: View) {
        Bundle().apply {
            putString("item_name", "lock_timeout")
        }.run { c_2.a().p("security_click_item", this) }
        // indexOf gives -1 when the stored value is not in durations, so nothing is preselected.
        // When nothing is stored, the default durations[0] (0) gives index 0.
        val index = durations.indexOf(prefs.preferences.getInt("timeout-duration", durations[0]))
        val dialog = E1.f_2(hostActivity)
        E1.f_2.b(dialog, R.string.title_lock_timeout)
        // Seçim listesi oluşturma ve mevcut seçimi işaretleme
        d_2.I(
            dialog,
            R.array.lock_timeouts,
            index
        ) { _: E1.f_2, idx: Int, _: CharSequence ->
            val value = durations[idx]
            // The chosen row maps to durations by position, e.g. row 2 stores 30.
            // R.array.lock_timeouts needs the same order, and any row past the fourth throws an
            // index error.
            prefs.preferences.edit().putInt("timeout-duration", value).apply()
            val gainHostActivityInside = hostActivity
            // Throws if hostActivity is null when a timeout is chosen.
            showInterstitialIfAllowed(gainHostActivityInside!!)
        }
        dialog.show()
    }

    private fun lockLimitClick(view: View) {
        Bundle().apply {
            putString("item_name", "lock_limit")
        }.run { c_2.a().p("security_click_item", this) }
        // With nothing stored, the default is limits[1], so row 1 (3) is preselected. A stored
        // value outside the list gives -1 and no preselection.
        val index = limits.indexOf(prefs.preferences.getInt("wrong-limit-count", limits[1]))
        val dialog = E1.f_2(hostActivity)
        E1.f_2.b(dialog, R.string.title_lock_limit)
        d_2.I(
            dialog,
            R.array.lock_limits,
            index
        ) { _: E1.f_2, idx: Int, _: CharSequence ->
            val value = limits[idx]
            // Row position maps to limits, e.g. row 3 stores 10. R.array.lock_limits must follow
            // the same order and length.
            prefs.preferences.edit().putInt("wrong-limit-count", value).apply()
            PremiumHelperSetup.showInterstitial(hostActivity)
        }
        dialog.show()
    }

// Utility -----------------------------
    private fun showToast(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
