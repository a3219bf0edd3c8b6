/*
 * Hosts the general settings screen. The outer fragment only places SettingsPreferenceFragment,
 * which loads R.xml.general_prefs and reacts to its entries. Changes to lock style, fingerprint
 * and device admin go through change listeners that can reject the new value, often sending the
 * user to another screen first. Device admin activation comes back through onActivityResult.
 * Personalized ads consent is read through AdsConsentManager, whose callback sets the matching
 * switch.
 */
package me.ibrahimsn.applock.ui.preferences;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v14.preference.SwitchPreference;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.databinding.PreferencesBinding;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.service.admin.AdminReceiver;
import me.ibrahimsn.applock.ui.main.MainActivity;
import me.ibrahimsn.applock.ui.pattern.PatternLockActivity;
import me.ibrahimsn.applock.ui.pincode.PinCodeLockActivity;
import me.ibrahimsn.applock.util.AdsConsentManager;
import me.ibrahimsn.applock.util.AppSettings;
import me.ibrahimsn.applock.util.LockStateManager;

public class GeneralPreferencesFragment extends BaseFragment<PreferencesBinding, MainActivity> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preferences;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The child fragment manager is used, which is what lets SettingsPreferenceFragment reach
        // this fragment through getParentFragment.
        getChildFragmentManager().a()
                .b(R.id.frameLayout, new SettingsPreferenceFragment())
                .b();
    }
    /**
     * Fragment for handling preferences
     */

    public static class SettingsPreferenceFragment extends PreferenceFragmentCompat {

        /**
         * Member Variables
         */
        private MainActivity activity;
        private AppSettings appSettings;
        private AdsConsentManager adsConsent;
        private LockStateManager lockManager;

        /**
         * Used together with adminComponent to check, request and remove device admin status for
         * AdminReceiver.
         */
        private DevicePolicyManager devicePolicyManager;
        private ComponentName adminComponent;

        private SwitchPreference deviceAdminPref;
        private SwitchPreference personalizedAdsPref;
        private CheckBoxPreference fingerprintPref;

        /**
         * Dialog button callback that opens the system security settings so a fingerprint can be
         * enrolled; both arguments are unused.
         */
        private void openSecuritySettings(MaterialDialog dialog, DialogAction which) {
            startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        }

        /**
         * AdsConsentManager calls this through the listener set in onCreatePreferences, and it
         * copies the reported value into the switch.
         */
        private void updateAdsPreference(boolean needConsent) {
            personalizedAdsPref.setChecked(needConsent);
            personalizedAdsPref.a(true);
        }

        /**
         * Passes the new switch state to AdsConsentManager and returns true so the preference
         * keeps the new value.
         */
        private boolean onPersonalizedAdsChanged(Preference preference, Object newValue) {
            adsConsent.setPersonalizedAds(getActivity(), ((Boolean) newValue));
            return true;
        }

        /**
         * Always returns false, so a tap never flips the switch by itself. Enabling opens the
         * system add-admin screen, and the switch state is then set in onActivityResult, which
         * checks for the same request code 3232. Disabling removes the admin and unchecks the
         * switch directly.
         */
        private boolean onDeviceAdminChanged(Preference preference, Object newValue) {
            if ((Boolean) newValue) {
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.device_admin_desc));
                startActivityForResult(intent, 3232);
            } else {
                devicePolicyManager.removeActiveAdmin(adminComponent);
                deviceAdminPref.setChecked(false);
            }

            return false;
        }

        /**
         * Returns false, so the click is not reported as handled and any default click handling
         * for the preference still runs.
         */
        private boolean showAboutDialog(Preference preference) {
            new MaterialDialog.Builder(activity)
                    .f(android.R.string.ok)
                    .b(R.layout.dialog_about, true)
                    .i(getResources().getColor(R.color.colorBackgroundDark))
                    .b(getResources().getColor(R.color.colorPrimaryText))
                    .d(getResources().getColor(R.color.colorPrimaryText))
                    .c();
            return false;
        }

        /**
         * Returning false rejects the new style. When the chosen style has no credential yet, its
         * setup activity opens and the stored style stays the same, so the user has to pick the
         * style again afterwards. Any other value is accepted.
         */
        private boolean onLockStyleChanged(Preference preference, Object newValue) {
            // "0" is the PIN code style, "1" the pattern style
            switch (newValue.toString()) {
                case "0":
                    if (!appSettings.isPinCodeSet()) {
                        startActivity(new Intent(getActivity(), PinCodeLockActivity.class));
                        return false;
                    }
                    break;
                case "1":
                    if (!appSettings.isPatternSet()) {
                        startActivity(new Intent(getActivity(), PatternLockActivity.class));
                        return false;
                    }
                    break;
            }
            return true;
        }

        /**
         * The value is compared as text with "true", so only enabling is guarded. Enabling with no
         * enrolled fingerprints shows a dialog that offers the security settings and keeps the box
         * unchecked.
         */
        private boolean onFingerprintChanged(Preference preference, Object newValue) {
            if (newValue.toString().equals("true")) {
                if (lockManager.hasEnrolledFingerprints()) {
                    return true;
                } else {
                    new MaterialDialog.Builder(activity)
                            .f(R.string.register_new)
                            .h(android.R.string.cancel)
                            .a(this::openSecuritySettings)
                            .a(R.string.finger_not_registered_title)
                            .c(R.string.finger_not_registered_desc)
                            .c();
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The parent must be the GeneralPreferencesFragment that added this fragment:
            // requireNonNull throws when there is no parent, and the cast fails on any other
            // parent type.
            activity = ((GeneralPreferencesFragment) Objects.requireNonNull(getParentFragment())).getBaseActivity();
            // With readAgain false, the defaults from general_prefs are applied only the first
            // time, and later runs leave saved values alone.
            PreferenceManager.setDefaultValues(activity, R.xml.general_prefs, false);
            addPreferencesFromResource(R.xml.general_prefs);

            appSettings = new AppSettings(activity);
            adsConsent = new AdsConsentManager();
            lockManager = new LockStateManager(activity);

            devicePolicyManager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
            adminComponent = new ComponentName(activity, AdminReceiver.class);

            deviceAdminPref = (SwitchPreference) findPreference("device_admin");
            personalizedAdsPref = (SwitchPreference) findPreference("personalized_ads");
            fingerprintPref = (CheckBoxPreference) findPreference("locker_fingerprint");

            Preference lockerStyle = findPreference("locker_style");
            Preference about = findPreference("about");

            // The switch shows the live admin state on each creation, not the value saved for the
            // preference.
            deviceAdminPref.setChecked(devicePolicyManager.isAdminActive(adminComponent));
            if (lockManager.isHardwareDetected()) {
                fingerprintPref.a(true);
            } else {
                fingerprintPref.a(false);
            }

            adsConsent.setOnConsentListener(this::updateAdsPreference);
            // The listener is set before this call so the result can reach updateAdsPreference.
            adsConsent.checkConsent(getActivity(), true);

            fingerprintPref.a(lockManager.isSupported() && lockManager.isHardwareDetected() && lockManager.isPermissionGranted());

            fingerprintPref.setOnPreferenceChangeListener(this::onFingerprintChanged);
            lockerStyle.setOnPreferenceChangeListener(this::onLockStyleChanged);
            deviceAdminPref.setOnPreferenceChangeListener(this::onDeviceAdminChanged);
            personalizedAdsPref.setOnPreferenceChangeListener(this::onPersonalizedAdsChanged);
            about.setOnPreferenceClickListener(this::showAboutDialog);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Matches the request code sent by onDeviceAdminChanged. The switch is set here
            // because that listener returned false and left it unchanged.
            if (requestCode == 3232) {
                if (resultCode == Activity.RESULT_OK) {
                    deviceAdminPref.setChecked(true);
                } else {
                    deviceAdminPref.setChecked(false);
                }
            }
        }
    }
}
