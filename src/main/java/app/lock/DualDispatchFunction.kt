/*
 * Runs one of two behaviours chosen by kind. Kind 0 shows a dialog asking for the overlay
 * permission, and its positive button hands the second argument's requester to
 * RequestClickListener. Any other kind passes the value to an observer only while a pending flag
 * is set.
 */
package app.lock

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.icon.PendingLiveData
import com.zipoapps.permissions.PermissionRequester
import dialogs.RequestClickListener
import functions.Selector
import me.ibrahimsn.applock.R

class DualDispatchFunction(val kind: Int, val first: Any?, val second: Any?) : Selector {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val requester = p1 as PermissionRequester
                val context = first as Context
                val permissionsRequester = second as PermissionRequester
                val title = context.getString(R.string.setup_overlay_permissions_label)
                val message = context.getString(R.string.setup_overlay_permissions_desc)
                val positiveText = context.getString(2131951856)
                AlertDialog.Builder(context).apply {
                    setTitle(title)
                    setMessage(message)
                    setPositiveButton(positiveText, RequestClickListener(permissionsRequester))
                    // show() displays the dialog and returns at once, so Unit comes back before
                    // any button is pressed.
                    show()
                }
                return Unit
            }
            else -> {
                val pendingData = first as PendingLiveData
                @Suppress("UNCHECKED_CAST")
                val observer = second as Observer<Any?>
                // Deliver only once per pending value
                if (pendingData.pending.compareAndSet(true, false)) {
                    observer.onChanged(p1)
                }
                return Unit
            }
        }
    }
}
