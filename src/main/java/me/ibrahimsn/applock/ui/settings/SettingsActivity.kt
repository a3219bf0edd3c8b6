/*
 * Hosts the settings screen: the activity puts a single SettingsFragment in its content area, and
 * the fragment inflates the preference hierarchy from R.xml.settings.
 */
package me.ibrahimsn.applock.ui.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import me.ibrahimsn.applock.R

/**
 * The settings of the home menu: PIN auto-complete ("auto-complete") and the lock screen colour
 * taken from the app icon ("auto-background-color"), both on by default. They are kept in the
 * default shared preferences, the file that sign-in and the lock screen read.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_settings)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding another would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.settings, rootKey)
        }
    }
}
