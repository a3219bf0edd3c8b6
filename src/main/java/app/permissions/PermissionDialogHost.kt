/*
 * Implementers expose a single requester property, readable by any code holding the host.
 */
package app.permissions

import com.zipoapps.permissions.PermissionRequester

/** A screen that owns a permission requester, for dialogs that ask for a permission. */
interface PermissionDialogHost {
    val requester: PermissionRequester
}
