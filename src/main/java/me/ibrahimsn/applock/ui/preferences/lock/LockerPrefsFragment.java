/*
 * Hosts the lock settings screen: an outer fragment places a nested LockerPrefs, which loads
 * pref_locker, asks for the fingerprint permission on newer Android versions and guards two
 * settings. A lock style change is accepted only when PrefHelper already holds a saved pincode or
 * pattern for it. Otherwise the matching setup screen opens and the old value stays. Turning the
 * fingerprint option on without a registered fingerprint is refused with a dialog pointing to
 * security settings.
 */
package me.ibrahimsn.applock.ui.preferences.lock;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v13.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.ajalt.reprint.core.Reprint;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.ui.pattern.PatternLockActivity;
import me.ibrahimsn.applock.ui.pincode.PincodeLockActivity;
import me.ibrahimsn.applock.util.helper.PrefHelper;

public class LockerPrefsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        p().a().a(R.id.preference_root, new LockerPrefs()).b();
    }

    public static class LockerPrefs extends PreferenceFragmentCompat {

        private PrefHelper prefHelper;
        private CheckBoxPreference fingerprintPref;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Reacts to any permission result, whatever its code or outcome, by re-applying the
            // same hardware check to the fingerprint entry as onCreatePreferences.
            fingerprintPref.a(Reprint.isHardwarePresent());
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {

            // Must run before any other Reprint call in this class, including the hardware check
            // and hasFingerprintRegistered.
            Reprint.initialize(m());

            PreferenceManager.setDefaultValues(m(), R.xml.pref_locker, false);
            addPreferencesFromResource(R.xml.pref_locker);

            prefHelper = new PrefHelper(m());

            // Runtime permission checks apply from API 23; the request is made only when the
            // permission is missing and no rationale is due, and its code 2336 is never compared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!(ContextCompat.checkSelfPermission(m(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED)) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(m(), Manifest.permission.USE_FINGERPRINT)) {
                        ActivityCompat.requestPermissions(m(), new String[]{
                                Manifest.permission.USE_FINGERPRINT,
                        }, 2336);
                    }
                }
            }

            fingerprintPref = (CheckBoxPreference) findPreference("pref_locker_fingerprint");
            fingerprintPref.a(Reprint.isHardwarePresent());

            fingerprintPref.setOnPreferenceChangeListener(this::onFingerprintToggled);
            findPreference("pref_locker_lockstyle").setOnPreferenceChangeListener(this::onLockStyleChanged);

        }

        /**
         * Open Security Settings On Dialog Positive Button Click
         * So this method handle it
         */
        final void openSecuritySettings(MaterialDialog dialog, DialogAction which) {
            // Opens the system security settings without awaiting a result, so the fingerprint
            // entry is not updated when the user returns; both arguments are unused.
            Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            startActivity(intent);
        }

        /**
         * Handle Lock Style Preferences State
         */
        final boolean onLockStyleChanged(Preference preference, Object value) {
            Intent intent;
            String stringValue = value.toString();
            // Example: choosing "1" with no saved pattern opens PatternLockActivity and returns
            // false, so the stored style stays unchanged; "0" works the same way with a pincode,
            // and any other value is accepted at once.
            switch (stringValue) {
                case "0":
                    if (prefHelper.hasPincode()) {
                        return true;
                    } else {
                        intent = new Intent(m(), PincodeLockActivity.class);
                        break;
                    }
                case "1":
                    if (prefHelper.hasPattern()) {
                        return true;
                    } else {
                        intent = new Intent(m(), PatternLockActivity.class);

                        break;
                    }
                default:
                    return true;
            }
            startActivity(intent);
            return false;
        }

        /**
         * Handle Fingerprint Preference State
         */
        final boolean onFingerprintToggled(Preference preference, Object value) {
            String stringValue = value.toString();
            // Unchecking ("false") and checking with a registered fingerprint both reach default
            // and are accepted; checking with none registered shows the dialog, breaks out and
            // returns false, so the box stays unchecked.
            switch (stringValue) {
                case "true":
                    if (!Reprint.hasFingerprintRegistered()) {
                        new MaterialDialog.Builder(m())
                                .e(R.string.fingerprint_no_finger)
                                .g(android.R.string.cancel)
                                .a(this::openSecuritySettings)
                                .a(R.string.dialog_register)
                                .c(R.string.dialog_cancel)
                                .c();
                        break;
                    }
                default:
                    return true;
            }
            return false;
        }
    }
}
