/*
 * Handles a permission requester's result: when the Boolean second argument is true, it runs the
 * cancel action and then opens the system notification settings screen for this app's package.
 */
package app.lock

import android.content.Context
import android.content.Intent
import com.zipoapps.permissions.PermissionRequester
import functions.Action
import functions.SuspendFunction2
import notifications.OnCanceledAction

class PermissionCallback(onCanceled: OnCanceledAction, context: Context) : SuspendFunction2 {
    val onCanceled: Action = onCanceled
    val context: Context = context

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val permissionRequester = p1 as PermissionRequester
        // When the value is false, neither the action nor the intent runs, and Unit is still
        // returned.
        if (p2 as Boolean) {
            onCanceled.invoke()
            context.startActivity(Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            })
        }
        return Unit
    }
}
