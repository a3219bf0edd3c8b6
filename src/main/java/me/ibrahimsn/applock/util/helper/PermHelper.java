/*
 * Answers permission and service-state questions for a stored Context: overlay drawing, SMS
 * access, and whether LockService is among the running services.
 */
package me.ibrahimsn.applock.util.helper;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import androidx.core.content.ContextCompat;

import me.ibrahimsn.applock.service.LockService;

public class PermHelper {

    private final Context context;

    public PermHelper(Context context) {
        this.context = context;
    }

    public Boolean canDrawOverlays() {
        // Before API 23, overlay drawing needs no runtime grant, and the short-circuit also keeps
        // Settings.canDrawOverlays, added in API 23, from running there.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ||
                Settings.canDrawOverlays(context);
    }

    public Boolean hasSmsPermissions() {
        // True only when both the receive and the read SMS permissions are granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLockerServiceRunning() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Matches by fully qualified class name; a null ActivityManager counts as not running.
            for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
                if (LockService.class.getName().equals(service.service.getClassName()))
                    return true;
            }
        }

        return false;
    }
}
