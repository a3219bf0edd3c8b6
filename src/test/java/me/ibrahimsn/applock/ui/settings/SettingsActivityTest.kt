/*
 * One Robolectric test checks that the settings screen's two switches start checked and that each
 * click writes false under its key in the default shared preferences.
 */
package me.ibrahimsn.applock.ui.settings

import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun switchesStoreTheirKeysInTheDefaultPreferences() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The settings activity must host exactly one fragment, a PreferenceFragmentCompat, or
        // single() throws.
        val fragment = activity.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        for (key in listOf("auto-complete", "auto-background-color")) {
            val switch = fragment.findPreference<SwitchPreferenceCompat>(key)!!
            assertTrue(switch.isChecked)
            switch.performClick()
            // The default of true passed to getBoolean means this passes only if the click
            // actually wrote false.
            assertFalse(prefs.getBoolean(key, true))
        }
    }
}
