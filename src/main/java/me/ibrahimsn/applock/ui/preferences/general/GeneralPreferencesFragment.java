/*
 * Hosts the general settings screen: an outer fragment places a nested GeneralPrefs, which loads
 * pref_general, ties its device-admin switch to the system DevicePolicyManager and opens dialogs,
 * an email chooser or a web page when the other entries are clicked. The admin switch is set from
 * isAdminActive when the screen is built and is turned off directly on disable. On enable it stays
 * as it is until the system consent screen replies to onActivityResult. Every handler relies on
 * the fields filled in onCreatePreferences, so that method must run first.
 */
package me.ibrahimsn.applock.ui.preferences.general;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v14.preference.SwitchPreference;
import android.support.v4.content.ContextCompat;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.service.admin.AdminReceiver;

public class GeneralPreferencesFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs once the fragment's view exists, so the preference_root container from the layout
        // can be referenced; a new GeneralPrefs is created each time this runs.
        p().a().a(R.id.preference_root, new GeneralPrefs()).b();
    }

    public static class GeneralPrefs extends PreferenceFragmentCompat {

        /**
         * Tags the device-admin consent request so onActivityResult can tell its reply apart from
         * other results.
         */
        private static final int ADMIN_REQUEST_CODE = 3232;
        /**
         * Set in onCreatePreferences and used by the admin handlers; adminComponent identifies
         * AdminReceiver as the admin to add or remove.
         */
        DevicePolicyManager devicePolicyManager;
        ComponentName adminComponent;
        private SwitchPreference deviceAdminPref;
        private Preference translatorsPref;
        private Preference openSourcesPref;
        private Preference aboutPref;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only the admin request's reply touches the switch: a result code of -1 checks it and
            // any other code unchecks it.
            if (requestCode == ADMIN_REQUEST_CODE) {
                deviceAdminPref.setChecked(resultCode == -1);
            }
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {

            // With readAgain false, XML defaults are written only if they were never applied
            // before, so earlier user choices survive.
            PreferenceManager.setDefaultValues(m(), R.xml.pref_general, false);
            addPreferencesFromResource(R.xml.pref_general);

            deviceAdminPref = (SwitchPreference) findPreference("pref_device_admin");
            translatorsPref = findPreference("pref_translators");
            openSourcesPref = findPreference("pref_opensource");
            aboutPref = findPreference("pref_about");

            devicePolicyManager = (DevicePolicyManager) m().getSystemService(Context.DEVICE_POLICY_SERVICE);
            adminComponent = new ComponentName(m(), AdminReceiver.class);
            // Reads the real admin state each time the screen is built rather than relying on the
            // stored switch value.
            deviceAdminPref.setChecked(devicePolicyManager.isAdminActive(adminComponent));

            deviceAdminPref.setOnPreferenceChangeListener(this::onDeviceAdminToggled);
            translatorsPref.setOnPreferenceClickListener(this::showTranslatorsDialog);
            openSourcesPref.setOnPreferenceClickListener(this::showOpenSourceDialog);
            aboutPref.setOnPreferenceClickListener(this::openLinkedIn);

        }

        /**
         * Send Email on Translators Preference
         */
        final void sendEmail(MaterialDialog d, DialogAction action) {
            // Sends to a fixed recipient with a subject from resources; the message/rfc822 type
            // asks for email apps, and both parameters are unused.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.apps_in_background));
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, getString(R.string.dialog_send_email)));
        }

        /**
         * Toggle Device Admin on Preference Click
         * so this method handle it.
         */
        final boolean onDeviceAdminToggled(Preference preference, Object newValue) {

            // newValue is the switch's requested new state. The cast fails on anything other than a
            // Boolean.
            boolean shouldEnableAdmin = (Boolean) newValue;

            // Enabling only opens the system consent screen for AdminReceiver with an explanation;
            // the switch changes later, in onActivityResult.
            if (shouldEnableAdmin) {
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.device_admin_sum));
                startActivityForResult(intent, ADMIN_REQUEST_CODE);
            } else {
                // Disabling needs no consent, so the admin is removed at once and the switch is
                // unchecked by hand, since returning false stops the preference from storing the
                // new value itself.
                devicePolicyManager.removeActiveAdmin(adminComponent);
                deviceAdminPref.setChecked(false);
            }

            return false;
        }

        /**
         * Open Developer's LinkedIn Profile on About Preference Click
         * so this method handle it.
         */
        final boolean openLinkedIn(Preference p) {
            // Any failure to start the viewer, such as no app being able to open the fixed web
            // link, is caught and only printed.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/in/developer-profile")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Show OpenSource Dialog on OpenSources Preference Click
         * so this method handle it.
         */
        final boolean showOpenSourceDialog(Preference p) {
            new MaterialDialog.Builder(m())
                    .a(R.string.preference_opensource)
                    .h(ContextCompat.getColor(m(), R.color.colorAccent))
                    .b(ContextCompat.getColor(m(), R.color.textColorPrimary))
                    .g(R.string.dialog_continue)
                    .a(new OpenSourcesAdapter(), null)
                    .c();
            return false;
        }

        /**
         * Show Translators Dialog on Translators Preference Click
         * so this method handle it.
         */
        final boolean showTranslatorsDialog(Preference p) {
            // Same styling as the open-source dialog, plus sendEmail handed to the builder as a
            // callback, which is why sendEmail has a dialog-and-action signature.
            new MaterialDialog.Builder(m())
                    .a(R.string.preference_translators)
                    .h(ContextCompat.getColor(m(), R.color.colorAccent))
                    .b(ContextCompat.getColor(m(), R.color.textColorPrimary))
                    .f(R.string.dialog_send_to_translate)
                    .e(R.string.dialog_continue)
                    .b(this::sendEmail)
                    .a(new TranslatorsAdapter(), null)
                    .c();
            return false;
        }

    }

}
