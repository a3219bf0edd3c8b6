package me.ibrahimsn.applock.receiver

import android.app.admin.DeviceAdminReceiver

/**
 * The device admin that keeps the app from being uninstalled while it is active.
 */
class AdminReceiver : DeviceAdminReceiver()
