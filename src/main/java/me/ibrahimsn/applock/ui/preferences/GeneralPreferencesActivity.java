/*
 * Hosts the general settings screen: onCreate sets up the toolbar and places a
 * GeneralPreferencesFragment in R.id.frameLayout. The fragment builds its list from general_prefs
 * and links the personalized ads switch with an AdNetworkExtras instance both ways. Consent state
 * reported by adsConsent is written into the switch, and user changes to the switch are saved back
 * through adsConsent. An about entry opens a dialog. The fragment depends on onAttach having
 * stored the host activity before onCreatePreferences runs.
 */
package me.ibrahimsn.applock.ui.preferences;

import android.content.Context;
import android.os.Bundle;
import android.support.v14.preference.SwitchPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseActivity;
import me.ibrahimsn.applock.binding.PreferencesBinding;
import me.ibrahimsn.applock.util.AdNetworkExtras;

public class GeneralPreferencesActivity extends BaseActivity<PreferencesBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(getBinding().toolbar);
        // requireNonNull throws right away if e() returns null, before the chained call runs.
        Objects.requireNonNull(e()).a(true);

        d().a()
                .a(R.id.frameLayout, new GeneralPreferencesFragment())
                .b();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen; super still runs and its result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /// General Preferences
    public static class GeneralPreferencesFragment extends PreferenceFragmentCompat {

        private AdNetworkExtras adsConsent;

        private GeneralPreferencesActivity activity;

        private SwitchPreference personalizedAdsPref;

        /**
         * Set personalized ads preference state and enable it
         */
        private void setPersonalizedAds(boolean state) {
            // Callback handed to adsConsent; it writes the reported consent state into the switch.
            personalizedAdsPref.setChecked(state);
            personalizedAdsPref.a(true);
        }

        private boolean onPersonalizedAdsChanged(Preference preference, Object value) {
            // The switch delivers its new checked state as a Boolean; returning true lets the
            // preference keep that value.
            adsConsent.savePersonalizedAds(getActivity(), (Boolean) value);
            return true;
        }

        private boolean onAboutClicked(Preference preference) {
            new MaterialDialog.Builder(activity).f(android.R.string.ok)
                    .customView(R.layout.dialog_about, true)
                    .i(getResources().getColor(R.color.colorBackgroundDark))
                    .b(getResources().getColor(R.color.colorPrimaryText))
                    .d(getResources().getColor(R.color.colorPrimaryText)).c();
            // Returning false reports the click as not handled, so the default preference click
            // handling still runs.
            return false;
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // With readAgain false, the defaults from general_prefs are written only if they have
            // not been applied before, so existing choices are kept.
            PreferenceManager.setDefaultValues(activity, R.xml.general_prefs, false);

            addPreferencesFromResource(R.xml.general_prefs);

            adsConsent = new AdNetworkExtras();

            // Both keys must exist in general_prefs, since the results are used directly below.
            personalizedAdsPref = (SwitchPreference) findPreference("personalized_ads");
            Preference aboutPref = findPreference("about");

            // Personalized ads listener
            adsConsent.setConsentListener(this::setPersonalizedAds);

            // The consent listener is set before this call, so any state the check reports can
            // reach the switch.
            adsConsent.checkConsent(getActivity(), true);

            personalizedAdsPref.setOnPreferenceChangeListener(this::onPersonalizedAdsChanged);
            aboutPref.setOnPreferenceClickListener(this::onAboutClicked);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // The cast throws ClassCastException if the fragment is attached to any other
            // activity; onAttach runs before onCreatePreferences, so activity is already set when
            // the defaults and the about dialog use it.
            activity = (GeneralPreferencesActivity) context;
        }
    }
}
