// Stand-in for the premium SDK's PermissionRequester (com.zipoapps, not served by any registry):
// it keeps the activity and the permission it asks for (the notification permission by default).
package com.zipoapps.permissions

import androidx.appcompat.app.AppCompatActivity

class PermissionRequester(
    val activity: AppCompatActivity,
    val permission: String = "android.permission.POST_NOTIFICATIONS"
)
