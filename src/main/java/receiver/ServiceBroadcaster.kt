/*
 * Turns screen-on and screen-off broadcasts into a monitoring state and a notification text for
 * whoever sets the two callbacks; it receives them when registered with filter.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import me.ibrahimsn.applock.R
import preferences.PasscodePreferences

/**
 * Pauses the lock service's app monitoring while the screen is off and resumes it when the screen
 * comes on, updating the service notification through [notifier].
 */
class ServiceBroadcaster(private val settings: PasscodePreferences) : BroadcastReceiver() {

    val filter = IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_SCREEN_OFF)
    }

    var notifier: (Boolean, Int) -> Unit = { _, _ -> }
    var onStateChanged: (Boolean) -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        // Screen-off always gives false. Screen-on gives true only while a passcode is saved, and
        // otherwise it is also reported as paused.
        val active = intent.action == Intent.ACTION_SCREEN_ON && settings.getStatus()
        onStateChanged(active)
        notifier(active, if (active) R.string.monitor_desc_active else R.string.monitor_desc_paused)
    }
}
