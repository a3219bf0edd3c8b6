/*
 * Checks whether the app has been granted usage-stats access and builds an Intent that opens the
 * system screen where the user can grant it. On Marshmallow and later the Intent is resolved
 * first: the package-specific screen is tried, then the general screen, and null comes back if
 * neither can be handled.
 */
package app.icon

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.os.bundleOf

object UsageAccess {
    fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing for an unknown op.
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // Only MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false.
        return mode == AppOpsManager.MODE_ALLOWED
    }


    fun usageAccessIntent(context: Context): Intent? {
        // Android Marshmallow or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Directly navigate to detailed settings for usage access
            var intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:${context.packageName}"))
            // These extras go on the package-specific Intent only; the fallback Intent does not
            // carry them.
            intent.putExtra(
                ":settings:fragment_args_key",
                "system_alert_window"
            )
            intent.putExtra(
                ":settings:show_fragment_args",
                bundleOf(":settings:fragment_args_key" to "system_alert_window")
            )
            var isIntentAvailable = intent.resolveActivity(context.packageManager) != null
            if (!isIntentAvailable) {

                // Fall back to the general usage access screen
                intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)

                isIntentAvailable =
                    intent.resolveActivity(context.packageManager) != null // to check if given intent is available
            }
            // A null result means no activity on the device handles either Intent, so callers must
            // check before starting it.
            if (isIntentAvailable) {
                return intent
            } else {
                return null
            }
        }
        // Below Marshmallow the Intent is returned without checking that any activity can handle
        // it.
        return Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
    }

}
